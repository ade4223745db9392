/*
 * Receives the connections map for one stop request and turns it into the sheet's connection
 * section. It picks this stop's entries and hides the section when there are none. Otherwise it
 * fills the heading and the list and starts one background walking-route task per connection,
 * whose result lands in that connection's row. Last, it shows the map toggle when the sheet has
 * one.
 */
package ui.transit.stop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home.listeners.RoutingTask;
import app.nav.FieldClickAction;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.List;
import java.util.Map;

/**
 * The connections at the shown stop (bus stops near a station, stations near a bus stop): listed
 * with their walking distances, with the toggle that shows them on the map; the section hides
 * when there are none. A reply for an earlier stop is dropped.
 */
public final class StopRoutesResultCallback
        implements Function1<Map<String, ? extends List<StopBottomSheet.StationBusConnection>>, Unit> {
    public final StopBottomSheet sheet;
    public final int requestId;
    public final TransitStop stop;
    public final View section;
    public final LinearLayout layout;
    public final TextView statusView;
    public final TextView toggleButton;

    public StopRoutesResultCallback(StopBottomSheet sheet, int requestId, TransitStop stop, View section,
            LinearLayout layout, TextView statusView, TextView toggleButton) {
        this.sheet = sheet;
        this.requestId = requestId;
        this.stop = stop;
        this.section = section;
        this.layout = layout;
        this.statusView = statusView;
        this.toggleButton = toggleButton;
    }

    @Override
    public Unit invoke(Map<String, ? extends List<StopBottomSheet.StationBusConnection>> connections) {
        // requestId was taken from loadCount when the request began, and loading another stop
        // changes loadCount, so an older reply returns without touching any view.
        if (requestId != sheet.loadCount) {
            return Unit.INSTANCE;
        }
        List<StopBottomSheet.StationBusConnection> stopConnections = StopBottomSheet.routesForStop(stop, connections);
        if (stopConnections.isEmpty()) {
            section.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        int stopType = stop.getStopType();
        // Stop types 1, 2 and 3 get the bus-connections heading; every other type gets the rail
        // one.
        statusView.setText(stopType == 1 || stopType == 2 || stopType == 3
                ? R.string.transit_bus_connections : R.string.transit_rail_connections);
        layout.removeAllViews();
        // The list is built before any routing task starts because each WalkDistanceSink later
        // finds its row in this layout by the connection's stop id.
        layout.addView(sheet.buildConnectionList(stopConnections));
        HomeFragment fragment = sheet.mapController.fragment;
        for (StopBottomSheet.StationBusConnection connection : stopConnections) {
            // One task per connection runs on the fragment's background executor, so n connections
            // make n independent route requests that may finish in any order.
            fragment.backgroundExecutor.execute(new RoutingTask(stop.getLat(), stop.getLon(),
                    connection.stop.getLat(), connection.stop.getLon(),
                    new WalkDistanceSink(sheet, layout, stop, connection.stop)));
        }
        if (toggleButton != null) {
            toggleButton.setVisibility(View.VISIBLE);
            // The label follows mapShapesPending, so a sheet whose connection shapes are pending
            // offers to hide them rather than show them.
            toggleButton.setText(sheet.mapShapesPending
                    ? R.string.transit_hide_from_map : R.string.transit_show_on_map);
            toggleButton.setOnClickListener(new FieldClickAction(sheet, toggleButton, sheet.mapFragmentRef,
                    stopConnections, 1));
        }
        return Unit.INSTANCE;
    }
}
