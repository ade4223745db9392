/*
 * Applies a reroute result. With at least one route, it takes the one Y6.r_2.O returns, logs that
 * route's step count, point count and distance, stores it on the fragment and hands it to
 * ferrostarCore.c. An empty list only logs a warning and leaves the current route in place.
 */
package app.navigation.ui;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

import java.util.List;

import uniffi.ferrostar.Route;

public final class RerouteHandler {
    public final FerrostarNavigationFragment fragment;

    public RerouteHandler(FerrostarNavigationFragment fragment) {
        this.fragment = fragment;
    }

    public final void applyReroute(m6.n_2 ferrostarCore, List list) {
        Intrinsics.checkNotNullParameter(ferrostarCore, "ferrostarCore");
        Intrinsics.checkNotNullParameter(list, "routes");
        if (!list.isEmpty()) {
            Route route = (Route) Y6.r_2.O(list);
            int size = route.getSteps().size();
            int size2 = route.getGeometry().size();
            // The cast truncates toward zero, so 1234.9 m logs as 1234.
            int distance = (int) route.getDistance();
            Log.d("FerrostarNav", "Reroute received: " + size + " steps, " + size2 + " pts, " + distance + "m — applying");
            this.fragment.route = route;
            ferrostarCore.c(route, null);
            return;
        }
        Log.w("FerrostarNav", "Reroute returned 0 routes — staying on current route");
    }
}
