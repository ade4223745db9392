/*
 * Hands a stored distance to a callback when run, passing null instead of any distance that is not
 * positive.
 */
package app.home.listeners;

import callbacks.DistanceCallback;

public final class DistanceRunnable implements Runnable {
    public final DistanceCallback callback;
    public final double distance;

    public DistanceRunnable(DistanceCallback callback, double distance) {
        this.callback = callback;
        this.distance = distance;
    }

    @Override
    public void run() {
        // For example, 12.0 delivers 12.0, while 0.0, -3.5 or NaN deliver null.
        Double result = (distance > 0) ? Double.valueOf(distance) : null;
        callback.deliver(result);
    }
}
