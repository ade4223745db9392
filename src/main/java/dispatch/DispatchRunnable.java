package dispatch;

import app.home.listeners.LocationRequestListener;

/**
 * A step run on the UI thread. Kind 3: the map screen's my-location request found the last fix
 * (target is its LocationRequestListener); the map follows the location again from there.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((LocationRequestListener) target).fragment.moveToCurrentLocation();
        }
    }
}
