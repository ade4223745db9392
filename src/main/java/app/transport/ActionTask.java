package app.transport;

import android.os.Bundle;

import app.sync.LockedUpdater;
import app.tabs.CallbackWrapper;

/**
 * Runnable whose {@code run()} performs one of several small actions on its target, selected
 * by {@code kind}.
 */
public final class ActionTask implements Runnable {

    /**
     * 0 completes the real call, 1 runs an update under a lock, and any other value runs the
     * callback null check.
     */
    public final int kind;
    public final Object target;

    /*
     * Kind 2 constructor. Only the target is kept; the other arguments are not used.
     */
    public ActionTask(CallbackWrapper target, int _int2, int _int3, int _long1, int _long2, int _int4, Bundle _bundle) {
        // Any kind other than 0 or 1 reaches the default branch of run().
        this.kind = 2;
        this.target = target;
    }

    public ActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraFitTask maneuverLetterbox = (CameraFitTask) this.target;
                maneuverLetterbox.realCall.complete();
                return;
            }
            case 1: {
                // Runs the update while holding the target's lock.
                LockedUpdater speedLimitDisplay = (LockedUpdater) this.target;
                synchronized (speedLimitDisplay.lock) {
                    speedLimitDisplay.update();
                }
                return;
            }
            default: {
                // Null check on the wrapped callback.
                ((CallbackWrapper) this.target).callback.getClass();
                return;
            }
        }
    }
}
