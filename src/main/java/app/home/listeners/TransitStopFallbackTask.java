/*
 * Looks up a transit stop matching the query near the given point, passing the array {0} to
 * findStop, then posts a follow-up to the main thread. If a stop is found while the fragment is
 * still added, StopFocusTask with kind 2 focuses it. If no stop is found, or the fragment is
 * detached, StopSearchFallbackTask runs with the same point and query.
 */
package app.home.listeners;

import android.os.Handler;
import android.os.Looper;

import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;
import geo.GeoPoint;
import tasks.StopFocusTask;

public final class TransitStopFallbackTask implements Runnable {
    public final HomeFragment fragment;
    public final String query;
    public final GeoPoint filter;

    public TransitStopFallbackTask(HomeFragment fragment, GeoPoint filter, String query) {
        this.fragment = fragment;
        this.query = query;
        this.filter = filter;
    }

    @Override
    public final void run() {
        GeoPoint geoPoint = filter;
        int[] search = {0};
        HomeFragment f = fragment;
        TransitStop bestStop = f.findStop(query, geoPoint, null, search);
        if (bestStop != null && f.isAdded()) {
            new Handler(Looper.getMainLooper()).post(new StopFocusTask(2, f, bestStop));
        } else {
            new Handler(Looper.getMainLooper()).post(new StopSearchFallbackTask(f, geoPoint, query));
        }
    }
}
