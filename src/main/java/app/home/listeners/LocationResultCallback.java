/*
 * Receives location updates and pushes the newest fix into the HomeFragment: the fix becomes
 * currentLocation, is copied into the viewport state when one exists, and triggers an
 * ActionRunnable on the UI thread.
 */
package app.home.listeners;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import location.LocationUpdateCallback;
import runnables.ActionRunnable;
import storage.MapViewportState;

public final class LocationResultCallback extends LocationUpdateCallback {
    public final HomeFragment fragment;

    public LocationResultCallback(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override public void onLocationResult(LocationResult locationResult) {

        if (locationResult != null) {
            Location location = locationResult.getLastLocation();
            HomeFragment fragment = this.fragment;
            // This assignment runs even when the result has no last location, which sets
            // currentLocation to null; only a non-null fix goes on to the viewport and the UI.
            fragment.currentLocation = location;
            if (location != null) {
                MapViewportState mapViewportState = fragment.viewportState;
                if (mapViewportState != null) {
                mapViewportState.location = location;
                }
                fragment.requireActivity().runOnUiThread(new ActionRunnable(1, this));
            }
        }
    }
}
