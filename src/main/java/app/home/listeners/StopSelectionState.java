package app.home.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.List;

import ui.transit.stop.DeparturesCallback;
import ui.transit.stop.StopBottomSheet;

/**
 * The stop shown in the stop sheet when the pack has timetables: loads the next departures of a
 * picked route at that stop.
 */
public final class StopSelectionState {
    public final HomeFragment fragment;
    public final TransitStop stop;
    public final List<StopRouteInfo> routes;
    public final boolean useSchedule;

    public StopSelectionState(HomeFragment fragment, TransitStop stop, List<StopRouteInfo> routes,
            boolean useSchedule) {
        this.fragment = fragment;
        this.stop = stop;
        this.routes = routes;
        this.useSchedule = useSchedule;
    }

    /**
     * Loads the route's next departures at the stop into the schedule views, under the sheet's
     * current route request: a later pick drops this reply.
     */
    public void loadDepartures(StopBottomSheet sheet, StopRouteInfo route, TextView header, LinearLayout layout) {
        header.setVisibility(View.VISIBLE);
        header.setText(R.string.transit_loading);
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        DeparturesCallback callback = new DeparturesCallback(sheet, sheet.requestCounter, header, layout);
        fragment.backgroundExecutor.execute(new LoadDeparturesTask(fragment, stop, routes, route.getRouteId(),
                stop.getStopId(), useSchedule, callback));
    }
}
