package app.dashboard;

import android.location.Location;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import tasks.SuccessListener;

/**
 * Receives the last known location for DashboardFragment: the fix is kept in the fragment and the
 * shared viewport state, and shown on the map.
 */
public final class LocationSuccessListener implements SuccessListener {
    public final DashboardFragment fragment;

    public LocationSuccessListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /** A null location (none known yet) changes nothing. */
    @Override
    public void onSuccess(Object value) {
        Location location = (Location) value;
        if (location != null) {
            fragment.onLocationFix(location);
        }
    }
}
