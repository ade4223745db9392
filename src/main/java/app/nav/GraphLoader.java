/*
 * Loads a prebuilt GraphHopper routing graph from the app's files directory and publishes it into
 * a RoutingHelper, meant to run as a Runnable off the caller's thread. The graph is installed
 * under the helper's lock. The loading flag is cleared in finally, so it drops on success, on a
 * missing directory and on any exception.
 */
package app.nav;

import android.content.Context;
import android.util.Log;

import com.graphhopper.GraphHopper;

import java.io.File;

public final class GraphLoader implements Runnable {
    public final RoutingHelper router;
    public final Context context;

    public GraphLoader(RoutingHelper router, Context context) {
        this.router = router;
        this.context = context;
    }

    @Override
    public final void run() {
        RoutingHelper router = this.router;
        Context context = this.context;
        try {
            String mapDataPath = context.getFilesDir() + "/maps/";
            String graphPath = mapDataPath + "map-gh";
            File graphDir = new File(graphPath);
            if (!graphDir.exists()) {
                Log.w("RoutingHelper", "Graph directory not found: " + graphPath);
                // Returning here still runs the finally block, so loading is reset even though no
                // graph is published.
                return;
            }
            GraphHopper hopper = new GraphHopper().forMobile();
            hopper.load(graphPath);
            Log.d("RoutingHelper", "Loaded GraphHopper for area: " + "map" + ", nodes: " + hopper.getGraphHopperStorage().getNodes());
            // These fields are set under the same monitor that getRouteInfo uses to read hopper,
            // so readers only see a fully loaded instance.
            synchronized (router) {
                router.hopper = hopper;
                router.areaName = "map";
            }
        } catch (Exception e2) {
            Log.e("RoutingHelper", "Error loading GraphHopper", e2);
        } finally {
            synchronized (router) {
                router.loading = false;
            }
        }
    }
}
