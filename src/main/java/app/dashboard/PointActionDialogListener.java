package app.dashboard;

import prisavel.net.mapsv3_java.R;
import android.app.AlertDialog;
import android.content.DialogInterface;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import geo.GeoPoint;

/**
 * Click listener for the map dialog shown while a current location is known.
 * Routes per selected index:
 *
 *   index 0: use the picked point as source.
 *   index 1: use the picked point as destination.
 *   index 2: use the current location, as destination if a source exists,
 *            else as source. If the current location is outside the region,
 *            shows an alert instead.
 *   other:   dismiss only.
 */
public final class PointActionDialogListener implements DialogInterface.OnClickListener {
    private final DashboardFragment fragment;
    private final GeoPoint location;

    public PointActionDialogListener(DashboardFragment fragment, GeoPoint location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DashboardFragment frag = this.fragment;
        frag.getClass();
        // Dismissed before acting, so the dialog closes for every index, including unmatched ones.
        dialog.dismiss();
        GeoPoint point = this.location;

        switch (which) {
            // Relies on currentLocation being non-null, as it was when MapLongClickHandler chose
            // this dialog.
            case 2: {
                // current location
                GeoPoint current = new GeoPoint(
                        frag.currentLocation.getLatitude(),
                        frag.currentLocation.getLongitude()
                );
                if (frag.isInRegion(current)) {
                    // An existing source makes the current location the destination; otherwise it
                    // becomes the source.
                    if (frag.customStart != null) {
                        frag.setSearchPoint(current, DashboardFragment.SearchTarget.SEARCHDESTINATION, true, false);
                    } else {
                        frag.setSearchPoint(current, DashboardFragment.SearchTarget.SEARCHSOURCE, true, false);
                    }
                } else {
                    // requireContext throws if the fragment has been detached since the dialog was
                    // shown.
                    AlertDialog.Builder builder = new AlertDialog.Builder(frag.requireContext());
                    builder.setMessage(R.string.planner_outside_region);
                    builder.setPositiveButton(R.string.planner_outside_region_ok, new NoOpDialogListener());
                    builder.create().show();
                }
                break;
            }
            case 1:
                // destination
                frag.setSearchPoint(
                        point,
                        DashboardFragment.SearchTarget.SEARCHDESTINATION,
                        true,
                        false
                );
                break;
            case 0:
                // source
                frag.setSearchPoint(
                        point,
                        DashboardFragment.SearchTarget.SEARCHSOURCE,
                        true,
                        false
                );
                break;
        }
    }
}
