package locationrequest;

/** Stands in for Play services location's last-location request (internals) under a renamed name: it keeps what it is made with. */
public final class Options {
    public final long maxUpdateAgeMillis;
    public final int granularity;
    public final boolean bypass;
    public final Object impersonation;

    public Options(long maxUpdateAgeMillis, int granularity, boolean bypass, Object impersonation) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.bypass = bypass;
        this.impersonation = impersonation;
    }
}
