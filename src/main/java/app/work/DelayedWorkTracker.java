/*
 * Holds a work scheduler, a runnable scheduler and a map for tracked work; a kind-0 TaskRunnable
 * reads its scheduler to schedule a work spec.
 */
package app.work;

import app.logging.Logger;

import androidx.work.RunnableScheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tag("DelayedWorkTracker");
    public final RunnableScheduler callback;
    public final WorkScheduler scheduler;
    public final HashMap trackedWork;

    public DelayedWorkTracker(WorkScheduler scheduler, RunnableScheduler rs) {
        this.scheduler = scheduler;
        this.callback = rs;
        this.trackedWork = new HashMap();
    }
}
