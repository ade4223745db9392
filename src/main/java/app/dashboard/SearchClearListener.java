/*
 * Callback from the source search view that reads the fragment's current location and writes the
 * result back through setSearchPoint and the source view.
 */
package app.dashboard;

import prisavel.net.mapsv3_java.R;
import com.lapism.searchview.SearchView;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import geo.GeoPoint;

// Uses the current location as source when it lies in the region
public final class SearchClearListener implements SearchView.c_2 {
    private final Object fragment;

    public SearchClearListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        DashboardFragment fragment = (DashboardFragment) this.fragment;
        // With no current location, nothing changes.
        if (fragment.currentLocation != null) {
            GeoPoint current = new GeoPoint(
                    fragment.currentLocation.getLatitude(),
                    fragment.currentLocation.getLongitude()
            );
            // A location outside the region also leaves the source and its text unchanged.
            if (fragment.isInRegion(current)) {
                // Unlike the map dialogs, which pass true, this call passes false as the first
                // flag.
                fragment.setSearchPoint(current, DashboardFragment.SearchTarget.SEARCHSOURCE, false, false);
                // The text is set after the point, so the view shows the current-location label.
                fragment.sourceSearchView.setText(R.string.current_location);
                fragment.sourceSearchView.b(false);
            }
        }
    }
}
