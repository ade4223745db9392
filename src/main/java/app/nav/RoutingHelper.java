/*
 * Holds the process-wide GraphHopper instance that GraphLoader fills in, and answers route
 * distance and time queries against it. The hopper, area name and loading flag are guarded by the
 * helper's own monitor. Queries copy the hopper reference under that lock and route outside it.
 * Routing asks for max_speed details and retries without details when the graph cannot supply
 * them.
 */
package app.nav;

import android.util.Log;

import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.GraphHopper;

import java.util.Collections;
import java.util.Locale;

public final class RoutingHelper {
    public GraphHopper hopper;
    public String areaName;
    public boolean loading;

    public static RoutingHelper instance;

    /**
     * The class-level lock makes concurrent first calls share one lazily created helper.
     */
    public static synchronized RoutingHelper getInstance() {
        if (instance == null) {
            RoutingHelper helper = new RoutingHelper();
            helper.loading = false;
            instance = helper;
        }
        return instance;
    }

    // Routes with max_speed path details, retrying without them if the graph lacks that data.
    public static GHResponse routeWithFallback(GraphHopper hopper, GHRequest request) {
        request.setPathDetails(Collections.singletonList("max_speed"));
        GHResponse ghResponse = hopper.route(request);
        if (ghResponse.hasErrors()) {
            for (Throwable throwable : ghResponse.getErrors()) {
                // Only an error whose lowercased message mentions the requested max_speed details
                // causes a retry. Other errors are returned unchanged, and the retry's response is
                // returned even if it also has errors.
                if (throwable != null && throwable.getMessage() != null
                        && throwable.getMessage().toLowerCase(Locale.ROOT)
                        .contains("requested the details [max_speed]")) {
                    Log.w("RoutingHelper",
                            "Graph does not expose max_speed path details. Retrying without path details.");
                    // The same request object is reused, so its path details stay empty after the
                    // retry.
                    request.setPathDetails(Collections.emptyList());
                    return hopper.route(request);
                }
            }
        }
        return ghResponse;
    }

    public final RouteInfo getRouteInfo(String vehicle, double fromLat, double fromLon,
            double toLat, double toLon) {
        GraphHopper localHopper;
        synchronized (this) {
            localHopper = hopper;
        }
        // Before a graph is loaded, or after loading failed, every query returns an invalid
        // RouteInfo with zero distance and time.
        if (localHopper == null) {
            return new RouteInfo(0, 0, false);
        }
        try {
            GHRequest req = new GHRequest(fromLat, fromLon, toLat, toLon)
                    .setAlgorithm("dijkstrabi");
            req.setVehicle(vehicle);
            req.setWeighting("fastest");
            req.getHints().put("instructions", "true");
            GHResponse resp = routeWithFallback(localHopper, req);
            if (!resp.hasErrors()) {
                // Distance and time come from the best path, which GraphHopper reports in meters
                // and milliseconds.
                return new RouteInfo(resp.getBest().getDistance(),
                        resp.getBest().getTime(), true);
            }
            Log.w("RoutingHelper", "Route info error for " + vehicle + ": "
                    + resp.getErrors());
            return new RouteInfo(0, 0, false);
        } catch (Exception e) {
            Log.e("RoutingHelper", "Error getting route info for " + vehicle, e);
            return new RouteInfo(0, 0, false);
        }
    }

    /**
     * Result of one query. valid is false on any failure, and then distance and time are zero.
     */
    public static final class RouteInfo {
        public final double distance;
        public final long time;
        public final boolean valid;

        public RouteInfo(double distance, long time, boolean valid) {
            this.distance = distance;
            this.time = time;
            this.valid = valid;
        }
    }
}
