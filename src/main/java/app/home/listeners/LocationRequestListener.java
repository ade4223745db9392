/*
 * When an earlier task succeeds, this asks the fragment's location client for the last known
 * location and hands that result to a LocationSuccessListener, which reads the fragment back
 * through this object. If the client is null, nothing is requested.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import provider.LocationProviderClient;
import tasks.LogListener;

public final class LocationRequestListener implements LogListener {
    public final HomeFragment fragment;

    public LocationRequestListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(Object obj) {
        LocationProviderClient client = this.fragment.locationClient;
        if (client != null) {
            client.getLastLocation().addOnSuccessListener(new LocationSuccessListener(this));
        }
    }
}
