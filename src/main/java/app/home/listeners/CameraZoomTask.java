/*
 * When run, builds a LatLng from the stored latitude and longitude, passes it with the fixed value
 * 17.0 to a_2.b, and gives the result to the held object's c method.
 */
package app.home.listeners;

import org.maplibre.android.geometry.LatLng;

public final class CameraZoomTask implements Runnable {
    public final org.maplibre.android.maps.l_2 map;
    public final double lat;
    public final double lng;

    public CameraZoomTask(org.maplibre.android.maps.l_2 map, double lat, double lng) {
        this.map = map;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public final void run() {
        org.maplibre.android.camera.a_2.b_2 update = org.maplibre.android.camera.a_2.b(new LatLng(lat, lng), 17.0);
        map.c(update);
    }
}
