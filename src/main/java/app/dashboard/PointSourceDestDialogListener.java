package app.dashboard;

import android.content.DialogInterface;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import geo.GeoPoint;

/**
 * Click listener for the map dialog shown when no current location is known
 * but a source exists. Supports index 0 (source) and 1 (destination).
 */
public final class PointSourceDestDialogListener implements DialogInterface.OnClickListener {
    private final DashboardFragment fragment;
    private final GeoPoint location;

    public PointSourceDestDialogListener(DashboardFragment fragment, GeoPoint location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DashboardFragment frag = this.fragment;
        frag.getClass();
        dialog.dismiss();
        GeoPoint point = this.location;
        // Index 2, the third item in MapLongClickHandler's list, and any other index only dismiss.
        switch (which) {
            case 1:
                frag.setSearchPoint(point, DashboardFragment.SearchTarget.SEARCHDESTINATION, true, false);
                break;
            case 0:
                frag.setSearchPoint(point, DashboardFragment.SearchTarget.SEARCHSOURCE, true, false);
                break;
        }
    }
}
