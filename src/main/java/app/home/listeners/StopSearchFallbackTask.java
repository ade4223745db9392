package app.home.listeners;

import geo.GeoPoint;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

/** No stop matched the place: the place itself is shown, with a marker and its details. */
public final class StopSearchFallbackTask implements Runnable {
    public final HomeFragment fragment;
    public final GeoPoint point;
    public final String query;

    public StopSearchFallbackTask(HomeFragment fragment, GeoPoint point, String query) {
        this.fragment = fragment;
        this.point = point;
        this.query = query;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showMarker(point, 17, true, "poi-location");
        fragment.showLocationDetails(point);
    }
}
