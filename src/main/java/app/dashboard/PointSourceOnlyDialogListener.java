/*
 * Handles the map dialog offered when neither a current location nor a custom start exists, whose
 * items are source and cancel. Index 0 sets the pressed point as the search source; any other
 * index only closes the dialog.
 */
package app.dashboard;

import android.content.DialogInterface;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import geo.GeoPoint;

/**
 * Click listener for the map dialog that only offers index 0 (source).
 */
public final class PointSourceOnlyDialogListener implements android.content.DialogInterface.OnClickListener {
    private final DashboardFragment fragment;
    private final GeoPoint location;

    public PointSourceOnlyDialogListener(DashboardFragment fragment, GeoPoint location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DashboardFragment frag = this.fragment;
        frag.getClass();
        // The dialog is closed first, so every index, including cancel, dismisses it.
        dialog.dismiss();
        if (which == 0) {
            frag.setSearchPoint(location, DashboardFragment.SearchTarget.SEARCHSOURCE, true, false);
        }
    }
}
