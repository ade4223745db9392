/*
 * Handles a tap on one variant chip of a route at a stop. The sheet first rebuilds its route
 * details and stop list for that variant. A departure loader, when the sheet has one, then
 * refetches the schedule, the hosting fragment records the variant as its selected stop info, and
 * the map callbacks draw the route. Each optional collaborator is null-checked, so a sheet without
 * it still updates its own views.
 */
package ui.transit.stop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.data.transit.TransitStop;

import java.util.List;

/** A variant chip of the picked route: that variant's stops, departures and line replace the shown ones. */
public final class RouteChipClickListener implements View.OnClickListener {
    public final StopBottomSheet sheet;
    public final StopRouteInfo variant;
    public final int routeColor;
    public final TransitStop clickedStop;
    public final List<StopRouteInfo> routes;

    public RouteChipClickListener(StopBottomSheet sheet, StopRouteInfo variant, int routeColor, TransitStop clickedStop,
            List<StopRouteInfo> routes) {
        this.sheet = sheet;
        this.variant = variant;
        this.routeColor = routeColor;
        this.clickedStop = clickedStop;
        this.routes = routes;
    }

    @Override
    public void onClick(View view) {
        View root = sheet.rootView;
        TextView header = root.findViewById(R.id.stopRouteDetails);
        LinearLayout stops = root.findViewById(R.id.stopRouteStops);
        sheet.loadDepartures(variant, routeColor, header, stops, clickedStop, routes);
        // The variant's departures go into the schedule header and list, which are separate from
        // the route details filled in just above.
        if (sheet.departureLoader != null) {
            sheet.departureLoader.loadDepartures(sheet, variant, root.findViewById(R.id.stopScheduleHeader),
                    root.findViewById(R.id.stopSchedule));
        }
        if (sheet.fragmentRef != null) {
            sheet.fragmentRef.fragment.selectedStopInfo = variant;
        }
        if (sheet.callbacks != null) {
            sheet.callbacks.showRoute(variant);
        }
    }
}
