/*
 * Loads the GraphHopper graph from a given folder on a background thread and shares it through the
 * fragment and GraphHopperHolder. On completion it logs any error before calling onGraphLoaded.
 * DashboardRunnable starts it once the downloaded folder and its nodes file are found.
 */
package app.dashboard;

import android.util.Log;

import com.graphhopper.GraphHopper;

import app.nav.BackgroundTask;
import app.navigation.ui.GraphHopperHolder;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

public final class GraphLoadTask extends BackgroundTask {
    public final DashboardFragment fragment;
    public final String graphPath;

    public GraphLoadTask(DashboardFragment dashboardFragment, String str) {
        this.fragment = dashboardFragment;
        this.graphPath = str;
    }

    @Override
    public final void runInBackground(Object[] objArr) {
        GraphHopper graphHopper = new GraphHopper().forMobile();
        graphHopper.load(this.graphPath);
        this.fragment.getClass();
        DashboardFragment.log("found graph " + graphHopper.getGraphHopperStorage().toString() + ", nodes:" + graphHopper.getGraphHopperStorage().getNodes());
        // Reached only when load and the log line do not throw, so a failed load leaves both
        // references unchanged.
        this.fragment.hopper = graphHopper;
        GraphHopperHolder.INSTANCE.graphHopper = graphHopper;
    }

    @Override
    public final void onPostExecute(Object obj) {
        if (this.error != null) {
            StringBuilder sb = new StringBuilder("Error loading graph: ");
            Throwable th = this.error;
            sb.append(th != null ? th.getMessage() : "No Error");
            Log.e("location-updates-sample", sb.toString());
        }
        // Called on success and failure alike, so after a failure the fragment sees hopper
        // unchanged.
        this.fragment.onGraphLoaded();
    }
}
