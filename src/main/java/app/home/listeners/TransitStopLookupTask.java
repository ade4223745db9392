/*
 * Looks up a transit stop for the query near the given point, passing the array {1, 2, 3} to
 * findStop. If a stop is found while the fragment is still added, it posts StopMarkerUpdateTask
 * with kind 0 for that stop to the main thread.
 */
package app.home.listeners;

import android.os.Handler;
import android.os.Looper;

import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;
import geo.GeoPoint;

public final class TransitStopLookupTask implements Runnable {
    public final HomeFragment fragment;
    public final String query;
    public final GeoPoint filter;

    public TransitStopLookupTask(HomeFragment fragment, GeoPoint filter, String query) {
        this.fragment = fragment;
        this.query = query;
        this.filter = filter;
    }

    @Override
    public final void run() {
        GeoPoint geoPoint = filter;
        int[] search = {1, 2, 3};
        HomeFragment f = fragment;
        TransitStop fromMap = f.findStop(query, geoPoint, null, search);
        // No match or a detached fragment ends the task with nothing posted.
        if (fromMap != null && f.isAdded()) {
            new Handler(Looper.getMainLooper()).post(new StopMarkerUpdateTask(0, f, fromMap));
        }
    }
}
