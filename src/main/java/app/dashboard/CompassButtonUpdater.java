package app.dashboard;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import android.view.View;

import org.maplibre.android.camera.CameraPosition;

/**
 * Camera listener that keeps the location button icon in sync and shows and
 * rotates the compass view while the map bearing is away from north.
 */
public final class CompassButtonUpdater implements org.maplibre.android.maps.l_2.c_2 {
    private final DashboardFragment fragment;

    public CompassButtonUpdater(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        DashboardFragment frag = this.fragment;
        CameraPosition position;

        // The icon is recomputed on every call from the location and follow state.
        if (frag.locationButton != null) {
            if (frag.currentLocation != null) {
                if (frag.followingLocation) {
                    frag.locationButton.setImageResource(R.drawable.ic_my_location_following);
                } else {
                    frag.locationButton.setImageResource(R.drawable.ic_my_location);
                }
            } else {
                frag.locationButton.setImageResource(R.drawable.ic_my_location_none);
            }

            if (frag.compassView != null && frag.map != null) {
                position = frag.map.d.b();

                if (position != null) {
                    // Java's % keeps the sign, so 360 is added before the second modulo. Example:
                    // -30 gives 330, and 720 gives 0.
                    double bearing = ((position.bearing % 360.0) + 360.0) % 360.0;

                    // Bearings within 5 degrees of north hide the compass view.
                    if (bearing > 5.0 && bearing < 355.0) {
                        frag.compassView.setVisibility(View.VISIBLE);
                        // Negated so the compass turns opposite to the map bearing.
                        frag.compassView.setRotation(-(float) bearing);
                    } else {
                        frag.compassView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
