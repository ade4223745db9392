package app.tracking;

/**
 * Stands in for Firebase Analytics' delayed runnable (play-services-measurement, not served): it keeps
 * its scheduler; subclasses say what runs.
 */
public abstract class DelayedTask {
    public final DelayedTaskScheduler scheduler;

    public DelayedTask(DelayedTaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public abstract void runUploadTask();
}
