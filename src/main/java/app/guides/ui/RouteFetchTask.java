/*
 * Computes car, bike and foot routes off the UI thread, from a start point to an article's
 * coordinates. It then hands the three results to a RouteUiUpdater run on the activity's UI
 * thread. Nothing is posted when all three routes are invalid, so the route row stays as bound.
 */
package app.guides.ui;

import app.nav.RoutingHelper;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import prisavel.net.mapsv3_java.ui.guides.ArticleDetailsFragment;

public final class RouteFetchTask implements Runnable {
    /**
     * Start point, taken from the current location when the task was created.
     */
    public final double startLat;
    public final double startLon;
    /**
     * Boxed end coordinates; run unboxes them, so they must be non-null.
     */
    public final Double endLat;
    public final Double endLon;
    public final ArticleDetailsFragment fragment;
    public final MaterialButton carButton;
    public final MaterialButton bikeButton;
    public final MaterialButton footButton;
    public final MaterialButtonToggleGroup modeGroup;
    public final TextView durationView;
    public final TextView distanceView;
    public final LinearLayout routeLayout;

    public RouteFetchTask(double startLat, double startLon, Double endLat, Double endLon, ArticleDetailsFragment fragment, MaterialButton carButton, MaterialButton bikeButton, MaterialButton footButton, MaterialButtonToggleGroup modeGroup, TextView durationView, TextView distanceView, LinearLayout routeLayout) {
        this.startLat = startLat;
        this.startLon = startLon;
        this.endLat = endLat;
        this.endLon = endLon;
        this.fragment = fragment;
        this.carButton = carButton;
        this.bikeButton = bikeButton;
        this.footButton = footButton;
        this.modeGroup = modeGroup;
        this.durationView = durationView;
        this.distanceView = distanceView;
        this.routeLayout = routeLayout;
    }

    @Override
    public final void run() {
        RoutingHelper routingHelper = RoutingHelper.getInstance();
        double d3 = endLat;
        double d4 = endLon;
        double d = startLat;
        double d2 = startLon;
        RoutingHelper.RouteInfo carRoute = routingHelper.getRouteInfo("car", d, d2, d3, d4);
        RoutingHelper.RouteInfo bikeRoute = RoutingHelper.getInstance().getRouteInfo("bike", d, d2, endLat, endLon);
        RoutingHelper.RouteInfo footRoute = RoutingHelper.getInstance().getRouteInfo("foot", d, d2, endLat, endLon);
        // One valid mode is enough to post. For example, with car invalid, bike valid and foot
        // invalid, the result is still posted, and RouteUiUpdater then disables the car and foot
        // buttons.
        if (carRoute.valid || bikeRoute.valid || footRoute.valid) {
            // The fragment may no longer be attached to an activity when routing finishes; the
            // results are then dropped.
            Activity requireActivity = this.fragment.getActivity();
            if (requireActivity == null) {
                return;
            }
            // The captured views are touched again only inside RouteUiUpdater, which runs on the
            // UI thread.
            requireActivity.runOnUiThread(new RouteUiUpdater(this.fragment, carRoute, bikeRoute, footRoute, this.carButton, this.bikeButton, this.footButton, this.modeGroup, this.durationView, this.distanceView, this.routeLayout));
        }
    }
}
