package app.compat;

/** Plain stand-in for androidx.core's ActivityRecreator post step (see ActivityRecreator). */
public final class ActivityRecreatorPost implements Runnable {
    public final ActivityRecreator.LifecycleCheckCallbacks callbacks;
    public final Object token;

    public ActivityRecreatorPost(ActivityRecreator.LifecycleCheckCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
    }
}
