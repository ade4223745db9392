package app.dashboard;

import com.lapism.searchview.SearchView;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import geo.GeoPoint;

/** Listener class for the search destination field in the DashboardFragment.*/
public final class SearchDestinationListener implements SearchView.c_2 {

    // Keep a handle to the owning class for callbacks/use.
    public final DashboardFragment dashboard;


    /**
     * @param dashboard Reference to the Owner class.*/
    public SearchDestinationListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    /**
     * Sets the current location as search destination when it lies in the map area.*/
    @Override
    public void a() {
        // Use the current location, if known.

                if (dashboard.currentLocation != null) {
                    // Build a point from the current location.
                    double lat = dashboard.currentLocation.getLatitude();
                    double lng = dashboard.currentLocation.getLongitude();
                    // isInMapArea and setTargetPoint take a GeoPoint, so the coordinates are
                    // copied into one.
                    GeoPoint currentLoc = new GeoPoint(lat, lng);

                    // When the location is null or outside the map area, nothing happens, so the
                    // earlier destination and field text stay as they were.
                    if (dashboard.isInRegion(currentLoc)) {
                        // Set the point as search destination.
                        dashboard.setSearchPoint(currentLoc,
                                DashboardFragment.SearchTarget.SEARCHDESTINATION,
                                false, false);

                        // Update the destination field.
                        dashboard.destinationSearch.setText(R.string.routeDestinationHint);
                        dashboard.destinationSearch.b(false);
                    }
                }

    }

}
