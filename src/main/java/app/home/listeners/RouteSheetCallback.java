package app.home.listeners;

import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import tasks.StopFocusTask;

/** What the route sheet asks of the map: focus a stop of the route, or draw another variant. */
public final class RouteSheetCallback {
    public final HomeFragment fragment;

    public RouteSheetCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onStopClick(TransitStop stop) {
        new StopFocusTask(2, fragment, stop).run();
    }

    public void onVariantClick(String routeId, String variantId) {
        fragment.backgroundExecutor.execute(new RouteLoadTask(fragment, routeId, variantId, true));
    }
}
