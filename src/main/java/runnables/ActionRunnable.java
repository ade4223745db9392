package runnables;

import app.home.listeners.LocationResultCallback;

/**
 * A step run on the UI thread. Kind 1: a location update reached the map screen (target is its
 * LocationResultCallback); the location symbol moves to the fix and a following camera goes along.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((LocationResultCallback) target).fragment.updateMyLocation(false);
        }
    }
}
