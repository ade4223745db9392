/*
 * Fills the fragment's StopBottomSheet for one stop and its routes when run, and does nothing once
 * the fragment is no longer added. It first wires the sheet's collaborators, then hides and
 * empties every section left from the previous stop. After that it fills the name, type label and
 * action buttons and builds one colored chip per distinct route. When the sheet has a stopSource,
 * it starts a background load for this stop tagged with a new number from loadCount. It ends by
 * flagging the selection as pending and setting the sheet behavior state.
 */
package app.home.listeners;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import prisavel.net.mapsv3_java.R;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import transit.MapSourceState;

import app.nav.NavigationMenuListener;
import app.nav.Texts;

import ui.transit.stop.PostedViewAction;
import ui.transit.stop.RouteChipCheckedListener;
import ui.transit.stop.StopBottomSheet;
import ui.transit.stop.StopPrimaryActionListener;
import ui.transit.stop.StopRoutesResultCallback;
import ui.transit.stop.StopSecondaryActionListener;
import ui.transit.stop.StopTertiaryActionListener;

import tasks.DeferredAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;

public final class StopDetailsBinder implements Runnable {
    public final HomeFragment fragment;
    public final TransitStop stop;
    public final List routes;

    public StopDetailsBinder(HomeFragment homeFragment, TransitStop stop, List list) {
        this.fragment = homeFragment;
        this.stop = stop;
        this.routes = list;
    }

    @Override
    public final void run() {
        HomeFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            HomeFragmentHolder stopLoader = new HomeFragmentHolder(fragment);
            StopSelectionState stopSelectionState = null;
            // A departure loader is created only when the repository supports scheduled
            // departures; otherwise the sheet's departureLoader is set to null.
            boolean supportsScheduledDepartures = fragment.transitRepository.supportsScheduledDepartures();
            TransitStop stop = this.stop;
            List routes = this.routes;
            if (supportsScheduledDepartures) {
                stopSelectionState = new StopSelectionState(fragment, stop, routes, supportsScheduledDepartures);
            }
            NavigationMenuListener navigationListener = new NavigationMenuListener(fragment);
            fragment.selectedStopRoutes = routes;
            StopBottomSheet sheet = fragment.stopBottomSheet;
            HomeFragment.RouteLayerController callbacks = new HomeFragment.RouteLayerController(fragment);
            // These fields are set before any view is filled, because later steps read routeLayers
            // back from the sheet.
            sheet.callbacks = callbacks;
            sheet.routeLayers = navigationListener;
            sheet.mapController = stopLoader;
            sheet.departureLoader = stopSelectionState;
            View rootView = sheet.rootView;
            // Posting queues DeferredAction on the view instead of running it inside this method.
            rootView.post(new DeferredAction(2, sheet));

            TextView stopNameView = rootView.findViewById(R.id.stopName);
            TextView stopTypeView = rootView.findViewById(R.id.stopType);
            TextView extraInfoView = rootView.findViewById(R.id.stopExtra);
            View optionalSection = rootView.findViewById(2131362200);
            ImageButton actionButton = rootView.findViewById(R.id.edge);
            View secondarySection = rootView.findViewById(R.id.stopSecondarySection);
            TextView stopLabelView = rootView.findViewById(2131362529);
            ViewGroup detailsGroup = rootView.findViewById(2131362203);
            TextView routesHeaderView = rootView.findViewById(R.id.stopRoutesHeader);
            ChipGroup routeChips = rootView.findViewById(R.id.stopRouteChips);
            TextView noRoutesView = rootView.findViewById(R.id.stopNoRoutes);
            TextView routeDetailsView = rootView.findViewById(R.id.stopRouteDetails);
            TextView routeDirectionView = rootView.findViewById(R.id.stopRouteDirection);
            LinearLayout routeStopsLayout = rootView.findViewById(R.id.stopRouteStops);
            View departuresSection = rootView.findViewById(R.id.stopConnectionsSection);
            TextView departuresStatusView = rootView.findViewById(R.id.stopConnectionsStatus);
            TextView routeToggleButton = rootView.findViewById(R.id.stopConnectionsToggle);
            LinearLayout departuresLayout = rootView.findViewById(R.id.stopConnections);
            TextView scheduleHeaderView = rootView.findViewById(R.id.stopScheduleHeader);
            LinearLayout scheduleLayout = rootView.findViewById(R.id.stopSchedule);

            sheet.resetCount++;
            // Every detail section is hidden and its rows removed, so nothing from the earlier
            // stop stays visible while new data loads.
            extraInfoView.setVisibility(View.GONE);
            if (optionalSection != null) {
                optionalSection.setVisibility(View.GONE);
            }
            secondarySection.setVisibility(View.GONE);
            routeDetailsView.setVisibility(View.GONE);
            routeDirectionView.setVisibility(View.GONE);
            routeStopsLayout.setVisibility(View.GONE);
            routeStopsLayout.removeAllViews();
            departuresSection.setVisibility(View.GONE);
            departuresLayout.setVisibility(View.GONE);
            departuresLayout.removeAllViews();

            // Clear a route preview left over from the previously shown stop
            if (sheet.mapShapesPending) {
                // The flag is cleared first, so this clean-up runs once per preview.
                sheet.mapShapesPending = false;
                HomeFragment.MapSourceHolder previewHandler = sheet.mapFragmentRef;
                if (previewHandler != null) {
                    MapSourceState sourceState = previewHandler.fragment.transitMapState;
                    if (sourceState != null) {
                        GeoJsonSource routeSource = sourceState.nearbyStopsSource;
                        if (routeSource != null) {
                            // An empty FeatureCollection removes whatever preview was drawn
                            // through nearbyStopsSource.
                            routeSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
                        }
                    }
                }
                // The toggle text goes back to its show-on-map label to match the cleared preview.
                if (routeToggleButton != null) {
                    routeToggleButton.setText(R.string.transit_show_on_map);
                }
            }
            scheduleHeaderView.setVisibility(View.GONE);
            scheduleLayout.setVisibility(View.GONE);
            scheduleLayout.removeAllViews();
            // The sheet's route list stays empty until new routes are set.
            sheet.routes = (List) EmptyList.INSTANCE;
            LinearLayout alertsLayout = rootView.findViewById(2131362214);
            if (alertsLayout != null) {
                alertsLayout.setVisibility(View.GONE);
                alertsLayout.removeAllViews();
            }

            String name = stop.getName();
            // The stop id is shown in place of the name when u7.q_2.J(name) returns true.
            stopNameView.setText(u7.q_2.J(name) ? stop.getStopId() : name);
            String typeLabel;
            // Types 0 to 3 have their own labels; any other value, including negatives, gets the
            // generic label.
            switch (stop.getStopType()) {
                case 0:
                    typeLabel = rootView.getContext().getString(R.string.transit_stop_type_bus);
                    break;
                case 1:
                    typeLabel = rootView.getContext().getString(R.string.transit_stop_type_rail);
                    break;
                case 2:
                    typeLabel = rootView.getContext().getString(R.string.transit_stop_type_metro);
                    break;
                case 3:
                    typeLabel = rootView.getContext().getString(R.string.transit_stop_type_tram);
                    break;
                default:
                    typeLabel = rootView.getContext().getString(R.string.transit_stop_type_other);
                    break;
            }
            // Only short stop codes are shown next to the type
            String stopCode = stop.getStopCode();
            if (stopCode == null || u7.q_2.J(stopCode) || stopCode.length() > 6) {
                stopCode = null;
            }
            // Example: a code of 1234 shows as the type label, a middle dot and 1234; a
            // seven-character code is dropped and only the label shows.
            stopTypeView.setText(stopCode != null ? Texts.concat(typeLabel, " \u00b7 ", stopCode) : typeLabel);

            View actionsRow = rootView.findViewById(R.id.stopActions);
            Button primaryButton = rootView.findViewById(R.id.stopWalkButton);
            Button secondaryButton = rootView.findViewById(R.id.stopBikeButton);
            Button tertiaryButton = rootView.findViewById(R.id.stopCarButton);
            NavigationMenuListener listener = sheet.routeLayers;
            // routeLayers was set just above to a new listener, so the action row is shown and
            // each present button gets a handler bound to this stop.
            if (listener != null && actionsRow != null) {
                actionsRow.setVisibility(View.VISIBLE);
                if (primaryButton != null) {
                    primaryButton.setOnClickListener(new StopPrimaryActionListener(listener, stop));
                }
                if (secondaryButton != null) {
                    secondaryButton.setOnClickListener(new StopSecondaryActionListener(listener, stop));
                }
                if (tertiaryButton != null) {
                    tertiaryButton.setOnClickListener(new StopTertiaryActionListener(listener, stop));
                }
            } else if (actionsRow != null) {
                actionsRow.setVisibility(View.GONE);
            }
            if (optionalSection != null) {
                optionalSection.setVisibility(View.GONE);
            }
            if (actionButton != null) {
                // Any click handler left on the edge button from an earlier binding is removed.
                actionButton.setOnClickListener(null);
            }

            // One chip per route id
            HashSet seenRouteIds = new HashSet();
            ArrayList uniqueRoutes = new ArrayList();
            for (Object route : routes) {
                // HashSet.add returns false for an id seen before, so the first entry for each id
                // is kept and the original order is preserved.
                if (seenRouteIds.add(((StopRouteInfo) route).getRouteId())) {
                    uniqueRoutes.add(route);
                }
            }
            if (uniqueRoutes.isEmpty()) {
                routesHeaderView.setVisibility(View.GONE);
                noRoutesView.setVisibility(View.VISIBLE);
            } else {
                routesHeaderView.setVisibility(View.VISIBLE);
                noRoutesView.setVisibility(View.GONE);
                // Only one chip can be checked at a time, and chips from the previous stop are
                // removed before new ones are added.
                routeChips.setSingleSelection(true);
                routeChips.removeAllViews();
                int size = uniqueRoutes.size();
                for (int index = 0; index < size; index++) {
                    StopRouteInfo info = (StopRouteInfo) uniqueRoutes.get(index);
                    String color = info.getColor();
                    // Fallback color, kept when the route has no color or Color.parseColor rejects
                    // it.
                    int chipColor = -8927153;
                    if (color != null && !u7.q_2.J(color)) {
                        try {
                            // Colors may arrive without a leading #; for example, FF0000 becomes
                            // #FF0000 before parsing.
                            if (!StringsKt.startsWith(color, "#", false)) {
                                color = "#".concat(color);
                            }
                            chipColor = Color.parseColor(color);
                        } catch (Exception e) {
                            // invalid color: keep the default
                        }
                    }
                    Chip chip = new Chip(sheet.context, null);
                    String routeShortName = info.getRouteShortName();
                    // The route id labels the chip when u7.q_2.J returns true for the short name.
                    if (u7.q_2.J(routeShortName)) {
                        routeShortName = info.getRouteId();
                    }
                    chip.setText(routeShortName);
                    chip.setCheckable(true);
                    chip.setClickable(true);
                    chip.setFocusable(true);
                    chip.setEnsureMinTouchTargetSize(false);
                    chip.setChipCornerRadius(sheet.dp(8));
                    chip.setChipMinHeight(sheet.dp(36));
                    chip.setTextSize(14.0F);
                    chip.setTypeface(chip.getTypeface(), 1);
                    chip.setChipBackgroundColor(ColorStateList.valueOf(chipColor));
                    // The text color is derived from the chip's background color by
                    // contrastTextColor.
                    chip.setTextColor(StopBottomSheet.contrastTextColor(chipColor));
                    chip.setChipStrokeWidth(0.0F);
                    int padding = sheet.dp(6);
                    chip.setPadding(padding, 0, padding, 0);
                    // The chip is unchecked before its listener is attached, so this call triggers
                    // no callback. The listener receives the detail and schedule views along with
                    // the full route list.
                    chip.setChecked(false);
                    chip.setOnCheckedChangeListener(new RouteChipCheckedListener(chip, sheet, chipColor, stop, info,
                            routeDetailsView, routeDirectionView, routeStopsLayout, scheduleHeaderView, scheduleLayout,
                            routes));
                    routeChips.addView(chip);
                }
                routeChips.post(new PostedViewAction(0, routeChips));
            }

            HomeFragmentHolder routesLoader = sheet.stopSource;
            if (routesLoader != null) {
                // Each load takes a fresh number from loadCount, and the callback keeps that
                // number together with the views it was created for.
                int requestId = ++sheet.loadCount;
                departuresSection.setVisibility(View.VISIBLE);
                departuresStatusView.setText(R.string.transit_loading);
                departuresLayout.setVisibility(View.VISIBLE);
                departuresLayout.removeAllViews();
                List stopList = A2.a_2.n(stop);
                StopRoutesResultCallback callback = new StopRoutesResultCallback(sheet, requestId, stop,
                        departuresSection, departuresLayout, departuresStatusView, routeToggleButton);
                HomeFragment owner = routesLoader.fragment;
                // The load runs on the owner's backgroundExecutor, while the section shows the
                // loading text set above.
                owner.backgroundExecutor.execute(new DispatchTask(owner, stopList, callback, 0));
            }
            // Set only after all views are filled, just before the sheet's state is changed.
            sheet.stopSelectedPending = true;
            sheet.sheetBehavior.setState(4);
        }
    }
}
