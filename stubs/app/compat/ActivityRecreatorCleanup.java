package app.compat;

import android.app.Application;

/**
 * Plain stand-in for androidx.core's ActivityRecreator cleanup step (see ActivityRecreator): the
 * callbacks are unregistered.
 */
public final class ActivityRecreatorCleanup implements Runnable {
    public final Application application;
    public final ActivityRecreator.LifecycleCheckCallbacks callbacks;

    public ActivityRecreatorCleanup(Application application, ActivityRecreator.LifecycleCheckCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
