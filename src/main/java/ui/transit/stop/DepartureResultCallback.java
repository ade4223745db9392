/*
 * Handles one route request of the stop sheet in steps. onStops lists the variant's stops and
 * hands this object to a background DispatchTask. invoke is the Function1 that takes the
 * connections map and redraws the list with it. It then asks a RoutingTask for each connection's
 * walking distance, and a WalkDistanceSink fills that distance into the sheet. onStops, onError
 * and invoke all compare requestId with the sheet's requestCounter, so once the counter moves on,
 * every late reply for this request is ignored.
 */
package ui.transit.stop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home.listeners.DispatchTask;
import app.home.listeners.RoutingTask;
import kotlin.Unit;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The stops of a picked route variant for the stop sheet (a reply for an earlier pick is
 * dropped): they are listed, then the connections at each of them load, are listed under them,
 * and their walking distances fill in.
 */
public final class DepartureResultCallback
        implements Function1<Map<String, ? extends List<StopBottomSheet.StationBusConnection>>, Unit> {
    public final StopBottomSheet sheet;
    public final int requestId;
    public final TextView headerText;
    public final StopRouteInfo route;
    public final int routeColor;
    public final LinearLayout stopsContainer;
    public final TransitStop clickedStop;
    /**
     * Stays empty until onStops stores the variant's stops; invoke walks this list, so connections
     * that arrive before onStops list no stops and start no routing.
     */
    public List<TransitStop> stops = Collections.emptyList();

    public DepartureResultCallback(StopBottomSheet sheet, int requestId, TextView headerText, StopRouteInfo route,
            int routeColor, LinearLayout stopsContainer, TransitStop clickedStop) {
        this.sheet = sheet;
        this.requestId = requestId;
        this.headerText = headerText;
        this.route = route;
        this.routeColor = routeColor;
        this.stopsContainer = stopsContainer;
        this.clickedStop = clickedStop;
    }

    public void onStops(List<TransitStop> stops) {
        // A mismatch means the sheet's counter has changed since this request was made, so the
        // reply belongs to an earlier pick and is dropped.
        if (requestId != sheet.requestCounter) {
            return;
        }
        this.stops = stops;
        // The first pass passes an empty connections map, so the stops appear at once; invoke
        // later redraws the same list with the connections.
        sheet.populateStop(route, routeColor, headerText, stopsContainer, clickedStop, stops, Collections.emptyMap());
        HomeFragment fragment = sheet.mapController.fragment;
        // The stops are stored before this hand-off because invoke reads them when the connections
        // reply arrives.
        fragment.backgroundExecutor.execute(new DispatchTask(fragment, stops, this, 0));
    }

    /** The route has no variant: only its name is shown. */
    public void onError() {
        if (requestId != sheet.requestCounter) {
            return;
        }
        String name = u7.q_2.J(route.getRouteShortName()) ? route.getRouteId() : route.getRouteShortName();
        headerText.setText(sheet.context.getString(R.string.transit_route_header, name));
        stopsContainer.setVisibility(View.GONE);
    }

    @Override
    public Unit invoke(Map<String, ? extends List<StopBottomSheet.StationBusConnection>> connections) {
        // An empty map keeps the first listing as it is rather than redrawing it with nothing
        // added.
        if (requestId != sheet.requestCounter || connections.isEmpty()) {
            return Unit.INSTANCE;
        }
        sheet.populateStop(route, routeColor, headerText, stopsContainer, clickedStop, stops, connections);
        HomeFragment fragment = sheet.mapController.fragment;
        for (TransitStop stop : stops) {
            // One RoutingTask is queued per stop and connection pair: for example, 5 stops with 2
            // connections each queue 10 background walks, and each sink fills one distance.
            for (StopBottomSheet.StationBusConnection connection : StopBottomSheet.routesForStop(stop, connections)) {
                fragment.backgroundExecutor.execute(new RoutingTask(stop.getLat(), stop.getLon(),
                        connection.stop.getLat(), connection.stop.getLon(),
                        new WalkDistanceSink(sheet, stopsContainer, stop, connection.stop)));
            }
        }
        return Unit.INSTANCE;
    }
}
