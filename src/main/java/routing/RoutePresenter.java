package routing;

import android.os.Bundle;
import android.widget.Toast;

import geo.GeoPoint;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

/**
 * Starts a route from the map to a place: from the current fix, which must be ready (else a toast
 * says so), to the place, in the given travel mode; the route planner opens with the trip.
 */
public final class RoutePresenter {
    public final HomeFragment fragment;

    public RoutePresenter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void startRoute(GeoPoint destination, String name, String mode) {
        HomeFragment home = fragment;
        if (!home.isAdded()) {
            return;
        }
        if (home.currentLocation == null || !home.isLocationReady()) {
            Toast.makeText(home.requireContext(), R.string.location_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        if (home.routeBottomSheet != null) {
            home.routeBottomSheet.collapse();
        }
        Bundle args = new Bundle();
        args.putBoolean("isForNavigation", true);
        args.putString("route_mode", mode);
        args.putString("start_text", home.getString(R.string.current_location));
        args.putDouble("start_lat", home.currentLocation.getLatitude());
        args.putDouble("start_lon", home.currentLocation.getLongitude());
        args.putString("end_text", name);
        args.putDouble("end_lat", destination.getLatitude());
        args.putDouble("end_lon", destination.getLongitude());
        home.openRoutePlanner(args);
    }
}
