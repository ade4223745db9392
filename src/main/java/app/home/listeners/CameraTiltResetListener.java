/*
 * Handles a click on the view it is attached to by rebuilding the map camera from its current
 * state and handing the new position to the map. Nothing happens while the fragment has no map yet
 * or the map reports no current position.
 */
package app.home.listeners;

import android.view.View;

import kotlin.ranges.RangesKt;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public final class CameraTiltResetListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public CameraTiltResetListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        org.maplibre.android.maps.l_2 map = fragment.mapLibreMap;
        if (map != null) {
            CameraPosition position = map.d.b();
            if (position != null) {
                LatLng target = position.target;
                double zoom = position.zoom;
                // Limit tilt to 60 degrees and face north
                double tilt = RangesKt.coerceAtMost(position.tilt, 60.0);
                // Target and zoom are kept unchanged. Example: a tilt of 75 becomes 60 and a tilt
                // of 30 stays 30.
                CameraPosition resetPosition = new CameraPosition(target, zoom, tilt, 0.0, null);
                fragment.mapLibreMap.a(org.maplibre.android.camera.a_2.a(resetPosition), 500, null);
            }
        }
    }
}
