/*
 * Loads the GraphHopper graph for the fragment's current area on a background thread. It publishes
 * the graph to both the fragment and GraphHopperHolder, then calls onGraphLoaded on completion.
 */
package app.dashboard;

import com.graphhopper.GraphHopper;

import app.nav.BackgroundTask;
import app.navigation.ui.GraphHopperHolder;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

public final class DefaultGraphLoadTask extends BackgroundTask {
    public final DashboardFragment fragment;

    public DefaultGraphLoadTask(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void runInBackground(Object[] objArr) {
        GraphHopper graphHopper = new GraphHopper().forMobile();
        // The path is plain concatenation with no separator added: mapsFolder "/maps/" and
        // currentArea "berlin" give "/maps/berlin-gh".
        graphHopper.load(this.fragment.mapsFolder + this.fragment.currentArea + "-gh");
        this.fragment.getClass();
        DashboardFragment.log("found graph " + graphHopper.getGraphHopperStorage().toString() + ", nodes:" + graphHopper.getGraphHopperStorage().getNodes());
        // Both references are set only after load and the log line succeed; an exception leaves
        // the previous graph in place.
        this.fragment.hopper = graphHopper;
        GraphHopperHolder.INSTANCE.graphHopper = graphHopper;
    }

    @Override
    public final void onPostExecute(Object obj) {
        // A failed load (its error kept by doInBackground) is logged. onGraphLoaded runs whatever the
        // outcome: its graph() falls back to the one RoutingHelper loaded.
        if (this.error != null) {
            DashboardFragment.log("graph load failed: " + this.error);
        }
        this.fragment.onGraphLoaded();
    }
}
