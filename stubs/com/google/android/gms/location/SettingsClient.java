package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import api.ResolvableException;
import api.StatusException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import location.LocationSettingsResult;

/**
 * Stands in for Play services' SettingsClient (play-services-location 21.3.0), whose real client
 * needs the Play services app. The check asks the platform: it succeeds when location is on, and
 * otherwise fails with status 6 (resolution required) whose resolution opens the system location
 * settings, as the real check does when location is off.
 */
public class SettingsClient {
    public static final int RESOLUTION_REQUIRED = 6;

    private final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        if (manager.isLocationEnabled()) {
            return Tasks.forResult(new LocationSettingsResult());
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableException(
                new StatusException.Status(RESOLUTION_REQUIRED, "RESOLUTION_REQUIRED", settings)));
    }
}
