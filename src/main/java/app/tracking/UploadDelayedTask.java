/*
 * A delayed task that, when its scheduler fires it, prepares the upload manager, logs the start,
 * and then runs the manager's uploader.
 */
package app.tracking;

public final class UploadDelayedTask extends DelayedTask {
    public final UploadManager owner;

    public UploadDelayedTask(UploadManager owner, DelayedTaskScheduler scheduler) {
        super(scheduler);
        this.owner = owner;
    }

    @Override
    public final void runUploadTask() {
        UploadManager manager = this.owner;
        // prepare is called on the manager before the start is logged and before the uploader
        // runs.
        manager.prepare();
        LogComponents logComponents = ((MeasurementComponent) manager.owner).logComponents;
        MeasurementComponent.requireLogComponents(logComponents);
        logComponents.infoLogger.log("Starting upload from DelayedRunnable");
        manager.uploader.upload();
    }
}
