package com.google.android.gms.location;

import android.content.Context;

import provider.LocationProviderClient;

/**
 * Stands in for Play services' LocationServices (play-services-location 21.3.0): hands out the
 * stand-in clients, which answer from the platform LocationManager instead of the Play services
 * app (see provider.LocationProviderClient and SettingsClient).
 */
public class LocationServices {
    private LocationServices() {
    }

    public static LocationProviderClient getFusedLocationProviderClient(Context context) {
        return new LocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
