package app.dashboard;

import android.content.IntentSender;
import android.util.Log;

import api.ApiError;
import api.ResolvableApiError;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;
import tasks.FailureListener;

/**
 * Handles a failed location-settings check for DashboardFragment.
 * Casts the Exception to ApiError and dispatches on its status code:
 *   - 6: starts the resolution from the fragment's activity
 *   - 8502: logs and stops requesting location updates
 */
public final class LocationSettingsFailureHandler implements FailureListener {
    private final DashboardFragment fragment;

    public LocationSettingsFailureHandler(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception exception) {
        DashboardFragment frag = this.fragment;
        frag.getClass();
        // Any exception that is not an ApiError throws ClassCastException here.
        ApiError apiException = (ApiError) exception;
        int status = apiException.status.statusCode;
        // Status codes other than 6 and 8502 are ignored.
        if (status == 6) {
            String tag = "location-updates-sample";
            Log.i(tag, "Location settings are not satisfied. Attempting to upgrade location settings ");
            // A status-6 error must be a ResolvableApiError, or this cast throws; it is not caught
            // below.
            try {
                ((ResolvableApiError) apiException).startResolution(frag.requireActivity());
            } catch (IntentSender.SendIntentException e) {
                Log.i(tag, "PendingIntent unable to execute request.");
            } catch (IllegalStateException e2) {
                // requireActivity() throws when the fragment is not attached
            }
        } else if (status == 8502) {
            Log.e("location-updates-sample", "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
            // With this flag cleared, a later permission grant in LocationPermissionCallback
            // fetches one location instead of starting updates.
            frag.requestingLocationUpdates = false;
        }
    }
}
