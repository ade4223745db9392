/*
 * Handles a toggle-group check event according to kind. Kind 0 stores the dashboard's new route
 * optimization and redraws the current route. Any other kind passes the event to
 * AddFuelDetailsFragment, with the owner cast to a fuel details binding.
 */
package app.dashboard;

import com.google.android.material.button.MaterialButtonToggleGroup;

import fuel.FuelDetailsBinding;

import geo.GeoPoint;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;
import prisavel.net.mapsv3_java.ui.pois.fuel.AddFuelDetailsFragment;

/**
 * Toggle-group handler shared by two callers:
 * kind 0 = route optimization (best/fastest) on the dashboard;
 * any other kind = the fuel details toggle in AddFuelDetailsFragment.
 */
public final class OptionToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int kind;
    public final Object owner;

    public OptionToggleListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (kind) {
            case 0: {
                final DashboardFragment owner = (DashboardFragment) this.owner;
                // Only the newly checked button is handled, so each switch of option is processed
                // once.
                if (!isChecked) return;
                // Any checked button other than the fastest one selects BEST.
                DashboardFragment.RouteOptimization newOpt = (checkedId == R.id.btn_opt_fastest)
                        ? DashboardFragment.RouteOptimization.FASTEST
                        : DashboardFragment.RouteOptimization.BEST;
                // Checking the option that is already active causes no redraw.
                if (owner.routeOptimization == newOpt) return;
                owner.routeOptimization = newOpt;
                GeoPoint fifthRequestStart = owner.routeStart;
                // Without both endpoints there is nothing to redraw, but the new choice is already
                // stored for the next route.
                if (fifthRequestStart == null || owner.routeEnd == null) return;
                // The last argument is a color int chosen from the stored optimization, so fastest
                // and best routes are drawn in different colors.
                owner.drawRoute(fifthRequestStart.getLatitude(), owner.routeStart.getLongitude(),
                        owner.routeEnd.getLatitude(), owner.routeEnd.getLongitude(),
                        (owner.routeOptimization == DashboardFragment.RouteOptimization.FASTEST) ? -13710223 : -16745791);
                break;
            }
            default:
                AddFuelDetailsFragment.onStatusToggled((FuelDetailsBinding) owner, group, checkedId, isChecked);
                break;
        }
    }
}
