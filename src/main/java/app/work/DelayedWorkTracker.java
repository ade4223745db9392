package app.work;

import app.logging.Logger;

import com.google.android.gms.internal.ads.RS;

import java.util.HashMap;

/**
 * Holds the scheduler that TaskRunnable kind 0 hands specs to; trackedWork starts empty.
 */
public final class DelayedWorkTracker {
    public static final String TAG = Logger.tag("DelayedWorkTracker");
    public final RS callback;
    public final WorkScheduler scheduler;
    public final HashMap trackedWork;

    public DelayedWorkTracker(WorkScheduler scheduler, RS rs) {
        this.scheduler = scheduler;
        this.callback = rs;
        this.trackedWork = new HashMap();
    }
}
