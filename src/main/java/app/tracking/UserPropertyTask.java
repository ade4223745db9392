/*
 * Captures one user-property write so it can run later as a Runnable, forwarding the stored values
 * to the owner's logUserProperty.
 */
package app.tracking;

public final class UserPropertyTask implements Runnable {
    public final MeasurementHandler owner;
    public final String name;
    public final String origin;
    public final Object value;
    public final long timestamp;

    public UserPropertyTask(MeasurementHandler owner, String name, String origin, Object value, long timestamp) {
        this.owner = owner;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        Object value = this.value;
        long timestamp = this.timestamp;
        // Argument order differs from the constructor's. Here timestamp and value come first,
        // followed by name and origin, while the constructor takes name, origin, value, then
        // timestamp.
        this.owner.logUserProperty(timestamp, value, this.name, this.origin);
    }
}
