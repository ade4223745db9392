/*
 * Opens a walking route from the search origin to a tapped stop. On a tap while the fragment is
 * attached, it hides the route bottom sheet. When a nearby POI layer and root view exist, it also
 * posts a MapSourceClearRunnable. It then builds a Bundle holding the stored origin, its label and
 * the stop's name and coordinates, and hands it to openRoutePlanner.
 */
package app.route.ui;

import app.home.listeners.HomeFragmentHolder2;
import app.home.listeners.MapSourceClearRunnable;

import android.os.Bundle;
import android.view.View;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

/**
 * "Navigate" button on a nearby stop row: starts a walking route from the
 * search origin to the tapped stop.
 */
public final class FootNavigationClickListener implements View.OnClickListener {

    /**
     * The origin fields and start label come from the search that built the row; destination
     * supplies the end name and coordinates.
     */
    public final PoiSearchContext controller;
    public final double startLat;
    public final double startLon;
    public final String startText;
    public final NearbyPoiUtils.NearbyPoiItem destination;

    public FootNavigationClickListener(PoiSearchContext controller, double startLat, double startLon, String startText, NearbyPoiUtils.NearbyPoiItem destination) {
        this.controller = controller;
        this.startLat = startLat;
        this.startLon = startLon;
        this.startText = startText;
        this.destination = destination;
    }

    @Override
    public void onClick(View view) {
        PoiSearchContext controller = this.controller;
        String startText = this.startText;
        NearbyPoiUtils.NearbyPoiItem destination = this.destination;
        HomeFragmentHolder2 hf = controller.hostFragmentRef;
        HomeFragment fragment = hf.fragment;

        // Taps that arrive while the fragment is not added are ignored, so no views or navigation
        // are touched.
        if (fragment.isAdded()) {
            fragment.routeBottomSheet.collapse();

            // The runnable is posted only when both the POI layer and the root view exist; posting
            // runs it after this click handler returns.
            if (fragment.nearbyPoiLayer != null) {
                View contentView = fragment.rootView;
                if (contentView != null) {
                    contentView.post(new MapSourceClearRunnable(0, hf));
                }
            }

            Bundle args = new Bundle();

            // These two flags mark the request as navigation in foot mode for openRoutePlanner.
            args.putBoolean("isForNavigation", true);
            args.putString("route_mode", "foot");

            double startLat = this.startLat;
            double startLon = this.startLon;

            args.putString("start_text", startText);
            args.putDouble("start_lat", startLat);
            args.putDouble("start_lon", startLon);
            // end_text is the stop's raw name, even when the row displayed the unnamed placeholder
            // instead.
            args.putString("end_text", destination.name);
            args.putDouble("end_lat", destination.lat);
            args.putDouble("end_lon", destination.lon);
            fragment.openRoutePlanner(args);
        }
    }
}
