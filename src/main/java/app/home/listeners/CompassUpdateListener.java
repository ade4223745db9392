/*
 * Keeps the fragment's compass view in line with the map camera. On each callback it reads the
 * camera position and folds the bearing into 0–360. It then either counter-rotates the compass or
 * hides it.
 */
package app.home.listeners;

import android.view.View;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import org.maplibre.android.camera.CameraPosition;

public final class CompassUpdateListener implements org.maplibre.android.maps.l_2.c_2 {
    public final HomeFragment fragment;

    public CompassUpdateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // The callback does nothing until both the view and the map are set.
        if (fragment.compassView == null || fragment.mapLibreMap == null) {
            return;
        }
        CameraPosition position = fragment.mapLibreMap.d.b();
        if (position == null) {
            return;
        }
        // Folding the bearing into [0, 360): -30 gives ((-30 % 360) + 360) % 360 = 330, and 725
        // gives 5.
        final double bearing = ((position.bearing % 360.0) + 360.0) % 360.0;
        // Within 5° of north, the compass view is hidden.
        if (bearing > 5 && bearing < 355) {
            fragment.compassView.setVisibility(View.VISIBLE);
            // The view turns by the negated bearing, so bearing 90 rotates it to -90.
            fragment.compassView.setRotation((float) -bearing);
        } else {
            fragment.compassView.setVisibility(View.INVISIBLE);
        }
    }
}
