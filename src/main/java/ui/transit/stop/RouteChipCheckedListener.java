/*
 * Reacts to a route chip of the stop sheet being checked or unchecked. Unchecking increments the
 * sheet's requestCounter, so every DepartureResultCallback made earlier ignores its replies. It
 * also hides and empties the route and schedule views, clears the fragment's selected stop info
 * and asks the callbacks to clear the drawn route. Checking collects the route's distinct variants
 * from the stop's route list and records the route as the fragment's selection. It then starts the
 * stops and departures loads through the sheet, asks the callbacks to show the route and
 * half-expands the sheet.
 */
package ui.transit.stop;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.data.transit.TransitStop;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A route chip of the stop sheet. Picked: the route's variants, its stops from this one on and its
 * next departures here load, and its line and stops are drawn on the map. Unpicked: all of that
 * goes, and replies still on their way are dropped.
 */
public final class RouteChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public final StopBottomSheet sheet;
    public final int routeColor;
    public final TransitStop stop;
    public final StopRouteInfo route;
    public final TextView routeDetailsView;
    public final TextView routeDirectionView;
    public final LinearLayout routeStopsLayout;
    public final TextView scheduleHeaderView;
    public final LinearLayout scheduleLayout;
    public final List<StopRouteInfo> routes;

    public RouteChipCheckedListener(Chip chip, StopBottomSheet sheet, int routeColor, TransitStop stop,
            StopRouteInfo route, TextView routeDetailsView, TextView routeDirectionView,
            LinearLayout routeStopsLayout, TextView scheduleHeaderView, LinearLayout scheduleLayout,
            List<StopRouteInfo> routes) {
        this.chip = chip;
        this.sheet = sheet;
        this.routeColor = routeColor;
        this.stop = stop;
        this.route = route;
        this.routeDetailsView = routeDetailsView;
        this.routeDirectionView = routeDirectionView;
        this.routeStopsLayout = routeStopsLayout;
        this.scheduleHeaderView = scheduleHeaderView;
        this.scheduleLayout = scheduleLayout;
        this.routes = routes;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            // This comes first: replies from loads started while the chip was checked compare
            // their id with this counter and are discarded once it has changed.
            sheet.requestCounter++;
            routeDetailsView.setVisibility(View.GONE);
            routeDirectionView.setVisibility(View.GONE);
            routeStopsLayout.setVisibility(View.GONE);
            // The rows are removed, not only hidden, so a later pick never shows rows left over
            // from the previous route.
            routeStopsLayout.removeAllViews();
            scheduleHeaderView.setVisibility(View.GONE);
            scheduleLayout.setVisibility(View.GONE);
            scheduleLayout.removeAllViews();
            // The variant chips row is looked up from the sheet's root view and may not be there,
            // hence the null check.
            View variantChips = sheet.rootView.findViewById(R.id.routeVariantChips);
            if (variantChips != null) {
                variantChips.setVisibility(View.GONE);
            }
            if (sheet.fragmentRef != null) {
                sheet.fragmentRef.fragment.selectedStopInfo = null;
            }
            if (sheet.callbacks != null) {
                sheet.callbacks.clearRoute();
            }
            return;
        }
        // The variants of this route that serve the stop, one entry each.
        List<StopRouteInfo> variants = new ArrayList<>();
        // A LinkedHashSet keeps the first entry for each variant id, in the order of routes; for
        // example, entries A/v1, A/v1, A/v2 and B/v1 with route A give variants [A/v1, A/v2].
        Set<String> variantIds = new LinkedHashSet<>();
        for (StopRouteInfo info : routes) {
            if (info.getRouteId().equals(route.getRouteId()) && variantIds.add(info.getVariantId())) {
                variants.add(info);
            }
        }
        // fragmentRef, departureLoader and callbacks may each be null on the sheet; each use is
        // guarded, so a missing one only skips that step.
        if (sheet.fragmentRef != null) {
            sheet.fragmentRef.fragment.selectedStopInfo = route;
        }
        String longName = route.getRouteLongName();
        routeDirectionView.setVisibility(u7.q_2.J(longName) ? View.GONE : View.VISIBLE);
        routeDirectionView.setText(longName);
        // The stops load through the sheet with the deduplicated variants, while the departures go
        // through the separate loader into the schedule views.
        sheet.loadDepartures(route, routeColor, routeDetailsView, routeStopsLayout, stop, variants);
        if (sheet.departureLoader != null) {
            sheet.departureLoader.loadDepartures(sheet, route, scheduleHeaderView, scheduleLayout);
        }
        if (sheet.callbacks != null) {
            sheet.callbacks.showRoute(route);
        }
        // The sheet is set half-expanded on every pick, whatever its state was before.
        sheet.sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
    }
}
