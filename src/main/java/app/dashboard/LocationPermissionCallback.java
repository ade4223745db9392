package app.dashboard;

import android.util.Log;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import result.ResultCallback;

/**
 * Location permission result callback for DashboardFragment.
 * Receives Boolean isGranted:
 *   If granted and updates are requested: start location updates,
 *   if granted otherwise: fetch the location.
 *   If denied: mark the permission as not granted.
 */
public final class LocationPermissionCallback implements ResultCallback {
    private final Object fragment;

    public LocationPermissionCallback(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object resultObj) {
        Boolean isGranted = (Boolean) resultObj;
        DashboardFragment frag = (DashboardFragment) this.fragment;

        frag.getClass();
        // Unboxing throws if the result is null.
        if (isGranted) {
            if (frag.requestingLocationUpdates) {
                Log.i("location-updates-sample", "Permission granted, updates requested, starting location updates");
                frag.startLocationUpdates();
            } else {
                frag.fetchLocation();
            }
        } else {
            // Only a denial clears the flag; a grant does not set it back to true here.
            frag.locationPermissionGranted = false;
        }
    }
}
