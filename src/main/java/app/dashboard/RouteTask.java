/*
 * Computes a route between two coordinates through the fragment's GraphHopper on a background
 * thread, then applies the best path to the fragment on the UI thread. doInBackground builds and
 * times the request. onPostExecute either stores the instructions, points and max-speed details,
 * draws the path and moves the camera, or shows an error. The fragment's calculatingRoute flag is
 * cleared only on success.
 */
package app.dashboard;

import android.os.AsyncTask;

import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.PathWrapper;
import com.graphhopper.util.StopWatch;
import com.graphhopper.util.details.PathDetail;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RouteTask extends AsyncTask {
    /**
     * Seconds spent computing the route, written in doInBackground and read in onPostExecute for
     * the log line.
     */
    public float elapsedSeconds;
    public final DashboardFragment fragment;
    public final double fromLat;
    public final double fromLon;
    public final double toLat;
    public final double toLon;

    public RouteTask(DashboardFragment dashboardFragment, double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        this.fragment = dashboardFragment;
        this.fromLat = fromLatitude;
        this.fromLon = fromLongitude;
        this.toLat = toLatitude;
        this.toLon = toLongitude;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        StopWatch start = new StopWatch().start();
        // Uses bidirectional Dijkstra with fastest weighting and turn instructions requested; the
        // vehicle is the fragment's travelMode at the time the task runs.
        GHRequest gHRequest = new GHRequest(this.fromLat, this.fromLon, this.toLat, this.toLon).setAlgorithm("dijkstrabi");
        DashboardFragment dashboardFragment = this.fragment;
        gHRequest.setVehicle(dashboardFragment.travelMode);
        gHRequest.setWeighting("fastest");
        gHRequest.getHints().put("instructions", "true");
        GHResponse response = DashboardFragment.calcPath(dashboardFragment, gHRequest);
        this.elapsedSeconds = start.stop().getSeconds();
        // With no paths at all, null is returned, which onPostExecute reports as "Cannot find a
        // path."; the error added to the response is not passed on.
        if (response.getAll().size() == 0) {
            response.addError(new Throwable());
            return null;
        }
        // The best path may still carry errors; onPostExecute then shows them instead of drawing.
        return response.getBest();
    }

    @Override
    public final void onPostExecute(Object obj) {
        PathWrapper pathWrapper = (PathWrapper) obj;
        if (pathWrapper != null && !pathWrapper.hasErrors()) {
            DashboardFragment dashboardFragment = this.fragment;
            StringBuilder sb = new StringBuilder("from:");
            sb.append(this.fromLat);
            sb.append(",");
            sb.append(this.fromLon);
            sb.append(" to:");
            sb.append(this.toLat);
            sb.append(",");
            sb.append(this.toLon);
            sb.append(" found path with distance:");
            sb.append(pathWrapper.getDistance() / 1000.0);
            sb.append(", nodes:");
            sb.append(pathWrapper.getPoints().getSize());
            sb.append(", time:");
            sb.append(this.elapsedSeconds);
            sb.append(" ");
            sb.append(pathWrapper.getDebugInfo());
            dashboardFragment.getClass();
            DashboardFragment.log(sb.toString());
            // Meters are truncated to tenths of a kilometer: 12345 / 100 = 123.45, cut to 123,
            // then / 10 gives "12.3 km".
            this.fragment.distanceView.setText(((int) (pathWrapper.getDistance() / 100.0d)) / 10.0f + " km");
            DashboardFragment dashboardFragment2 = this.fragment;
            pathWrapper.getDistance();
            dashboardFragment2.getClass();
            this.fragment.instructions = pathWrapper.getInstructions();
            DashboardFragment dashboardFragment3 = this.fragment;
            // Navigation restarts from the first instruction of the new route.
            dashboardFragment3.currentInstructionIndex = 0;
            dashboardFragment3.routePoints = pathWrapper.getPoints();

            DashboardFragment fragment = this.fragment;
            fragment.getClass();
            Map<String, List<PathDetail>> pathDetails = pathWrapper.getPathDetails();
            // This code never leaves maxSpeedDetails null: a missing details map or a missing
            // max_speed entry both give an empty list.
            if (pathDetails == null) {
                fragment.maxSpeedDetails = Collections.EMPTY_LIST;
            } else {
                List<PathDetail> list = pathDetails.get("max_speed");
                fragment.maxSpeedDetails = list == null ? Collections.EMPTY_LIST : list;
            }
            this.fragment.getClass();
            DashboardFragment.drawPath(this.fragment, pathWrapper.getPoints(), -26624, true);
            DashboardFragment dashboardFragment4 = this.fragment;
            // The camera moves only while a map exists and navigation is active. It centers on the
            // start point, with a bearing derived from the route points and the destination.
            if (dashboardFragment4.mapView != null && dashboardFragment4.navigating) {
                float bearing = DashboardFragment.computeBearing(dashboardFragment4, pathWrapper.getPoints(), this.toLat, this.toLon);
                this.fragment.animateCameraTo(this.fromLat, this.fromLon, bearing);
            }
            DashboardFragment.onRouteReady(this.fragment);
            // Cleared after onRouteReady; both error branches leave calculatingRoute unchanged.
            this.fragment.calculatingRoute = false;
        } else if (pathWrapper != null) {
            this.fragment.showError("Error:" + pathWrapper.getErrors());
        } else {
            this.fragment.showError("Error: Cannot find a path.");
        }
    }
}
