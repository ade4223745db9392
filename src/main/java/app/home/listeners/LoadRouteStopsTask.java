/*
 * Resolves the stops of one variant of a route and reports them on the main thread. If the route
 * has no variants, a DepartureErrorTask is posted to the callback. Otherwise the requested
 * variant, or the first one as a fallback, is loaded and a DeliverStopsTask carries its stops to
 * the callback. Both repository calls run on the thread executing this task.
 */
package app.home.listeners;

import android.os.Handler;
import android.os.Looper;

import prisavel.net.mapsv3_java.data.transit.RouteVariant;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.Iterator;
import java.util.List;

import tasks.DeliverStopsTask;
import ui.transit.stop.DepartureErrorTask;
import ui.transit.stop.DepartureResultCallback;

public final class LoadRouteStopsTask implements Runnable {
    public final HomeFragment fragment;
    public final String routeId;
    public final DepartureResultCallback callback;
    public final String variantId;

    public LoadRouteStopsTask(HomeFragment fragment, String routeId, DepartureResultCallback callback, String variantId) {
        this.fragment = fragment;
        this.routeId = routeId;
        this.callback = callback;
        this.variantId = variantId;
    }

    @Override
    public void run() {
        HomeFragment fragment = this.fragment;
        List variants = fragment.transitRepository.getRouteVariants(this.routeId);
        if (variants.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new DepartureErrorTask(1, this.callback));
            return;
        }
        // Defaults to the first variant unless the requested one is found
        RouteVariant target = (RouteVariant) variants.get(0);
        // Matching uses equals, and the first match wins. With variants [A, B], a request for "B"
        // selects B, while a request for "C" or null keeps A.
        if (this.variantId != null) {
            Iterator iterator = variants.iterator();

            while (iterator.hasNext()) {
                RouteVariant variant = (RouteVariant) iterator.next();
                if (this.variantId.equals(variant.getVariantId())) {
                    target = variant;
                    break;
                }
            }
        }

        // The variant's own id is used here, so a fallback to the first variant loads that
        // variant's stops rather than the requested ones.
        List stops = fragment.transitRepository.getStopsForVariant(target.getVariantId());
        new Handler(Looper.getMainLooper()).post(new DeliverStopsTask(1, this.callback, stops));
    }
}
