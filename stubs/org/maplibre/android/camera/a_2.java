package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;

/**
 * MapLibre's CameraUpdateFactory under its R8 name a_2, as the tree calls it: a(position) is
 * newCameraPosition, b(target, zoom) is newLatLngZoom, and b_2 is the update they give. Each hands
 * on to the real factory.
 */
public final class a_2 {
    private a_2() {
    }

    public static b_2 a(CameraPosition position) {
        return new b_2(CameraUpdateFactory.newCameraPosition(position));
    }

    public static b_2 b(LatLng target, double zoom) {
        return new b_2(CameraUpdateFactory.newLatLngZoom(target, zoom));
    }

    /** A camera update made by the real factory. */
    public static final class b_2 implements CameraUpdate {
        private final CameraUpdate update;

        b_2(CameraUpdate update) {
            this.update = update;
        }

        @Override
        public CameraPosition getCameraPosition(MapLibreMap map) {
            return update.getCameraPosition(map);
        }
    }
}
