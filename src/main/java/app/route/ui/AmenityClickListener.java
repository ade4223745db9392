/*
 * Click handler that sends the chosen amenity's name and coordinates to the add-to-route screen
 * through the navigation controller.
 */
package app.route.ui;

import navigation.Navigation;

import app.home.listeners.HomeFragmentHolder;

import android.os.Bundle;
import android.view.View;

import prisavel.net.mapsv3_java.R;

import geo.GeoPoint;

public final class AmenityClickListener implements View.OnClickListener {
    public final BottomSheetController owner;
    public final String amenityName;
    public final GeoPoint poi;

    public AmenityClickListener(BottomSheetController bottomSheetController, String str, GeoPoint geoPoint) {
        this.owner = bottomSheetController;
        this.amenityName = str;
        this.poi = geoPoint;
    }

    public final void onClick(View view) {
        HomeFragmentHolder fa = this.owner.secondAdapter;
        // If there is no adapter yet, the click is dropped.
        if (fa == null) {
            return;
        }
        GeoPoint g = this.poi;
        double d = g.getLatitude();
        double d2 = g.getLongitude();
        // Navigation happens only while the fragment is attached. The route sheet selection is
        // cleared first, and osmId is put into the bundle explicitly as null.
        if (fa.fragment.isAdded()) {
            fa.fragment.routeSheet.clearSelection();
            Bundle bundle = new Bundle();
            bundle.putString("amenityName", this.amenityName);
            bundle.putString("osmId", null);
            bundle.putDouble("poi_lat", d);
            bundle.putDouble("poi_lon", d2);
            Navigation.findNavController(fa.fragment.getView()).navigate(R.id.action_addToRouteFragment, bundle, null);
        }
    }
}
