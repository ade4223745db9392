/*
 * Switches the dashboard's travel mode when the car, bike or foot button is checked. The current
 * route state is then torn down and a new route preview is started toward the best known
 * destination. The destination is taken from the pending, then the selected, then the route-end
 * point. Nothing is cleared when there is no destination or no valid origin, and in that case the
 * new mode stays set without a new route.
 */
package app.dashboard;

import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;

import geo.GeoPoint;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import java.util.Collections;

/** Travel-mode (car/bike/foot) selection handler. */
public final class TravelModeListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final DashboardFragment fragment;

    public TravelModeListener(DashboardFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        final DashboardFragment owner = this.fragment;
        // Only the newly checked button is handled, so each mode switch is processed once.
        if (!isChecked) return;
        String newMode = owner.travelMode;
        // An unrecognized button id keeps the current mode, which then equals travelMode and
        // causes a return below.
        if (checkedId == R.id.btn_mode_car) newMode = "car";
        else if (checkedId == R.id.btn_mode_bike) newMode = "bike";
        else if (checkedId == R.id.btn_mode_foot) newMode = "foot";
        if (newMode == null || newMode.equals(owner.travelMode)) return;

        owner.travelMode = newMode;
        // The mode is stored and announced before the destination checks, so it changes even when
        // no re-route follows.
        owner.onTravelModeChanged();

        // Determine destination for re-routing
        GeoPoint dest2 = owner.pendingDestination != null ? owner.pendingDestination : owner.selectedDestination;
        if (dest2 == null) dest2 = owner.routeEnd != null ? owner.routeEnd : dest2;
        if (dest2 == null) return; // No destination set

        if (!owner.hasValidOrigin()) return; // No valid origin

        GeoPoint replanOrigin = owner.customStart != null ? owner.customStart : owner.routeStart;
        // The new target prefers the existing route end over dest2. A pending destination is
        // therefore used only when no route end exists.
        GeoPoint replanDest = owner.routeEnd != null ? owner.routeEnd : dest2;

        // Clear current route before re-routing with the new mode
        owner.navigating = false;
        owner.currentRoute = null;
        owner.stepRemainingDistance = -1;
        owner.lastLatitude = Double.NaN;
        owner.lastLongitude = Double.NaN;
        owner.lastUpdateTime = 0L;
        owner.navigationPanel.setVisibility(View.GONE);
        owner.splitViewButton.setImageResource(R.drawable.ic_split_view);
        owner.splitViewButton.setVisibility(View.GONE);
        owner.stepPanel.setVisibility(View.GONE);
        owner.routeSteps = Collections.emptyList();
        owner.clearRoute();
        owner.removeRouteLayer(false);
        owner.removeRouteLayer(true);

        owner.pendingDestination = null;
        owner.selectedDestination = dest2;
        owner.destinationConfirmed = false;

        // If there is an origin, it is kept as customStart, so an origin that came from routeStart
        // becomes a custom start for the new preview. Otherwise the preview targets dest2 and the
        // origin is left unchanged.
        if (replanOrigin != null) {
            owner.customStart = replanOrigin;
            owner.pendingDestination = null;
            owner.selectedDestination = replanDest;
            owner.showRoutePreview();
            owner.setSearchPoint(replanDest, DashboardFragment.SearchTarget.SEARCHDESTINATION, false, false);
        } else {
            owner.showRoutePreview();
            owner.setSearchPoint(dest2, DashboardFragment.SearchTarget.SEARCHDESTINATION, false, false);
        }
    }
}
