/*
 * Handles two actions, each casting the owner to the type it needs. For MainActivity it handles
 * bottom-navigation selection, treating the maps tab specially and passing other items to R0.l_2.l
 * with the activity's nav controller. For a HomeFragment it builds route-planner arguments to
 * navigate from the current location to a transit stop.
 */
package app.nav;

import prisavel.net.mapsv3_java.R;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import prisavel.net.mapsv3_java.MainActivity;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

public final class NavigationMenuListener implements G4.m_2.b_2 {
    public final Object owner;

    public NavigationMenuListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(MenuItem item) {
        MainActivity activity = (MainActivity)this.owner;
        if (item.getItemId() == R.id.navigation_maps) {
            // When n(...) returns false, or g() gives no current destination or one other than
            // maps, l(...) is called to reach the maps destination. The item is reported as
            // handled either way.
            if (!activity.navController.n(R.id.navigation_maps, false) || activity.navController.g() == null || activity.navController.g().F != R.id.navigation_maps) {
                activity.navController.l(R.id.navigation_maps, null, null);
            }
            return true;
        }
        return R0.l_2.l(item, activity.navController);
    }

    public void startNavigation(TransitStop destination, String modeKey) {
        HomeFragment home = (HomeFragment)this.owner;
        if (!home.isAdded()) return;
        // Navigation needs a current location fix. Without one, only a short toast is shown.
        if (home.currentLocation == null || !home.isLocationReady()) {
            Toast.makeText(home.requireContext(), R.string.location_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        home.stopBottomSheet.collapse();
        Bundle args = new Bundle();
        // The bundle carries the mode key, the current location as a labelled start, and the
        // stop's name and coordinates as the end. openRoutePlanner receives these keys.
        args.putBoolean("isForNavigation", true);
        args.putString("route_mode", modeKey);
        args.putString("start_text", home.getString(R.string.current_location));
        args.putDouble("start_lat", home.currentLocation.getLatitude());
        args.putDouble("start_lon", home.currentLocation.getLongitude());
        args.putString("end_text", destination.getName());
        args.putDouble("end_lat", destination.getLat());
        args.putDouble("end_lon", destination.getLon());
        home.openRoutePlanner(args);
    }
}
