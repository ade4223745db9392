package app.station;

import app.home.listeners.HomeFragmentHolder2;
import app.route.ui.NearbyPoiUtils;
import geo.GeoPoint;

/**
 * Kind 2: a nearby stop row was tapped (target the fragment's holder, payload the row): the camera
 * goes to it with a marker.
 */
public final class StationRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public StationRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        HomeFragmentHolder2 holder = (HomeFragmentHolder2) target;
        NearbyPoiUtils.NearbyPoiItem item = (NearbyPoiUtils.NearbyPoiItem) payload;
        holder.fragment.showMarker(new GeoPoint(item.lat, item.lon), 17, true, "poi-location");
    }
}
