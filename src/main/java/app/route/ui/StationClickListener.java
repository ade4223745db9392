/*
 * Click handler for a tapped stop row: once mapLibreMap is set, it posts a StationRunnable built
 * with the host holder and the stop to the fragment's root view.
 */
package app.route.ui;

import app.home.listeners.HomeFragmentHolder2;

import android.view.View;

import app.station.StationRunnable;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

/**
 * Click handler for a tapped nearby stop row; hands the stop over to the map.
 */
public final class StationClickListener implements View.OnClickListener{


    public final PoiSearchContext controller;
    public final NearbyPoiUtils.NearbyPoiItem destination;

    public StationClickListener(PoiSearchContext controller, NearbyPoiUtils.NearbyPoiItem destination) {
        this.controller = controller;
        this.destination = destination;
    }

    @Override
    public void onClick(View view) {
        PoiSearchContext controller = this.controller;
        NearbyPoiUtils.NearbyPoiItem destination = this.destination;
        HomeFragmentHolder2 hf = controller.hostFragmentRef;
        HomeFragment fragment = hf.fragment;
        // Taps made before the map is set are dropped, and nothing is queued for later.
        if (fragment.mapLibreMap == null) {
            return;
        }
        // Posting runs the runnable on the UI thread after this click handler returns.
        fragment.rootView.post(new StationRunnable(2, hf, destination));

    }
}
