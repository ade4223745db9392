/*
 * Turns a long press on the map into a dialog for choosing what to do with the pressed point. The
 * items offered depend on fragment state: a known current location gives four choices, else an
 * existing customStart gives three, else only two; each dialog gets its own listener that maps the
 * chosen index to a setSearchPoint call on the fragment.
 */
package app.dashboard;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import geo.GeoPoint;

import org.maplibre.android.geometry.LatLng;

public final class MapLongClickHandler implements org.maplibre.android.maps.l_2.i_2 {
    private final DashboardFragment fragment;

    public MapLongClickHandler(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(LatLng latLng) {
        DashboardFragment frag = this.fragment;
        frag.getClass();
        GeoPoint point = new GeoPoint(latLng.getLatitude(), latLng.getLongitude());
        // Without a context no dialog is shown, but the press is still reported as handled.
        if (frag.getContext() != null) {
            if (frag.currentLocation != null) {
                android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(frag.getContext());
                // Item order must match PointActionDialogListener's indexes: 0 source, 1
                // destination, 2 current location; cancel at 3 matches no case and only dismisses.
                String[] items = {
                        frag.getString(R.string.planner_set_as_source),
                        frag.getString(R.string.planner_set_as_destination),
                        frag.getString(R.string.planner_use_current_location),
                        frag.getString(R.string.planner_cancel)
                };
                dialog.setItems(items, new PointActionDialogListener(frag, point));
                dialog.show();
            } else if (frag.customStart != null) {
                android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(frag.getContext());
                String[] items = {
                        frag.getString(R.string.planner_set_as_source),
                        frag.getString(R.string.planner_set_as_destination),
                        frag.getString(R.string.planner_cancel)
                };
                dialog.setItems(items, new PointSourceDestDialogListener(frag, point));
                dialog.show();
            } else {
                android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(frag.getContext());
                String[] items = {
                        frag.getString(R.string.planner_set_as_source),
                        frag.getString(R.string.planner_cancel)
                };
                dialog.setItems(items, new PointSourceOnlyDialogListener(frag, point));
                dialog.show();
            }
        }
        // Returning true marks every long press as handled, dialog or not.
        return true;
    }
}
