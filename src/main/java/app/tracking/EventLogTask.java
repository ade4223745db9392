/*
 * Captures the arguments of one event-logging call in final fields so the call can be passed
 * around as a Runnable and replayed later. When run, it forwards every stored value unchanged to
 * the owner's logEvent.
 */
package app.tracking;

import android.os.Bundle;

public final class EventLogTask implements Runnable {
    public final MeasurementHandler owner;
    public final Bundle params;
    public final boolean isPersisted;
    public final boolean isCritical;
    public final boolean isInternal;
    public final String name;
    public final String origin;
    public final long timestamp;

    /**
     * Stores references only. The Bundle is kept as passed, so any change the caller makes to it
     * before run executes is seen by the replayed call.
     */
    public EventLogTask(
        MeasurementHandler owner,
        String name,
        String origin,
        long timestamp,
        Bundle params,
        boolean isPersisted,
        boolean isCritical,
        boolean isInternal
    ) {
        this.owner = owner;
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = params;
        this.isPersisted = isPersisted;
        this.isCritical = isCritical;
        this.isInternal = isInternal;
    }

    @Override
    public final void run() {
        String name = this.name;
        Bundle params = this.params;
        boolean persisted = this.isPersisted;
        boolean critical = this.isCritical;
        // Fields go out in the same order the constructor took them. The three booleans share a
        // type, so swapping any two here would compile but silently change which flag means what.
        this.owner.logEvent(name, this.origin, this.timestamp, params, persisted, critical, this.isInternal);
    }
}
