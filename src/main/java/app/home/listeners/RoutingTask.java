/*
 * Computes a walking route distance between two coordinates on whatever thread runs it, and
 * delivers the result to a DistanceCallback on the main thread. It reads the shared GraphHopper
 * instance from RoutingHelper, routes with it, and posts a DistanceRunnable carrying the distance
 * in metres, or -1 when no route is available.
 */
package app.home.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.GraphHopper;
import com.graphhopper.PathWrapper;

import app.nav.RoutingHelper;
import callbacks.DistanceCallback;

public final class RoutingTask implements Runnable {
    public final double fromLat;
    public final double fromLon;
    public final double toLat;
    public final double toLon;
    public final DistanceCallback callback;

    public RoutingTask(double fromLat, double fromLon, double toLat, double toLon, DistanceCallback callback) {
        this.fromLat = fromLat;
        this.fromLon = fromLon;
        this.toLat = toLat;
        this.toLon = toLon;
        this.callback = callback;
    }

    @Override public void run() {
        // Computes the walking distance, then posts it to the main thread (-1 if no route).
        double fromLat = this.fromLat;
        double fromLon = this.fromLon;
        double toLat = this.toLat;
        double toLon = this.toLon;
        DistanceCallback callback = this.callback;
        RoutingHelper routingHelper = RoutingHelper.getInstance();
        GraphHopper graphHopper = null;
        // The hopper reference is read while holding the helper's monitor, and routing then runs
        // outside the lock.
        synchronized (routingHelper) {
            graphHopper = routingHelper.hopper;
        }
        PathWrapper bestPath = null;
        // A null hopper skips routing and reports -1.
        if (graphHopper != null) {
            try {
                // Uses bidirectional Dijkstra on the foot profile with fastest weighting;
                // instructions are requested through the hints.
                GHRequest request =
                        new GHRequest(fromLat, fromLon, toLat, toLon)
                                .setAlgorithm("dijkstrabi");
                request.setVehicle("foot");
                request.setWeighting("fastest");
                request.getHints().put("instructions", "true");
                GHResponse response =
                        RoutingHelper.routeWithFallback(graphHopper, request);
                // Routing errors are logged and leave bestPath null, so the callback still
                // receives -1.
                if (response.hasErrors()) {
                    Log.w(
                            "RoutingHelper",
                            "Routing error: " + response.getErrors());
                } else {
                    bestPath = response.getBest();
                }
            } catch (Exception e) {
                Log.e("RoutingHelper", "Error routing with PathWrapper", e);
            }
        }
        double distance = bestPath != null ? bestPath.getDistance() : -1.0d;
        // A main-looper Handler makes the callback run on the UI thread, whichever thread ran this
        // task.
        new Handler(Looper.getMainLooper()).post(new DistanceRunnable(callback, distance));
    }
}
