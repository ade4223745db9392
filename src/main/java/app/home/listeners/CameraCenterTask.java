/*
 * When run, passes the stored target with the fixed value 12.0 to a_2.b and gives the result to
 * the held object's c method.
 */
package app.home.listeners;

import org.maplibre.android.geometry.LatLng;

public final class CameraCenterTask implements Runnable {
    public final org.maplibre.android.maps.l_2 map;
    public final LatLng target;

    public CameraCenterTask(org.maplibre.android.maps.l_2 map, LatLng target) {
        this.map = map;
        this.target = target;
    }

    @Override
    public final void run() {
        org.maplibre.android.camera.a_2.b_2 update = org.maplibre.android.camera.a_2.b(target, 12.0);
        this.map.c(update);
    }
}
