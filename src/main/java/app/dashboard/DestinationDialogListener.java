/*
 * Handles a click in the destination dialog by closing it and, for the first choice, making the
 * current location the search destination.
 */
package app.dashboard;

import android.content.DialogInterface;

import geo.GeoPoint;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

public final class DestinationDialogListener implements DialogInterface.OnClickListener {
    public final DashboardFragment fragment;

    public DestinationDialogListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DashboardFragment dashboardFragment = this.fragment;
        dashboardFragment.getClass();
        dialogInterface.dismiss();
        // Only index 0 acts; any other index just dismisses. currentLocation must be non-null
        // here, since its coordinates are read without a check.
        if (i == 0) {
            dashboardFragment.setSearchPoint(new GeoPoint(dashboardFragment.currentLocation.getLatitude(), dashboardFragment.currentLocation.getLongitude()), DashboardFragment.SearchTarget.SEARCHDESTINATION, true, false);
        }
    }
}
