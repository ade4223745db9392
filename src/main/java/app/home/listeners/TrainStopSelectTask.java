/*
 * Looks up a train stop (types 1, 2 or 3) by id near a given point, then hands the outcome to the
 * main thread. If a stop is found and the fragment is still added, ShowStopTask shows it.
 * Otherwise StopSheetTask shows point details built from the raw id, name and code.
 */
package app.home.listeners;

import android.os.Handler;
import android.os.Looper;

import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.GeoPoint;
import tasks.ShowStopTask;

public final class TrainStopSelectTask implements Runnable {
    public final HomeFragment fragment;
    public final String stopId;
    public final GeoPoint location;
    public final String stopName;
    public final String stopCode;
    public final String routeQuery;

    public TrainStopSelectTask(HomeFragment fragment, GeoPoint location, String stopId, String stopName, String stopCode, String routeQuery) {
        this.fragment = fragment;
        this.stopId = stopId;
        this.location = location;
        this.stopName = stopName;
        this.stopCode = stopCode;
        this.routeQuery = routeQuery;
    }

    @Override
    public void run() {
        HomeFragment fragment = this.fragment;
        GeoPoint mapCenter = this.location;
        // The type array {1, 2, 3} limits the search to train stop types. The lookup runs on the
        // thread executing this task.
        TransitStop match = fragment.findStop(this.stopId, mapCenter, null, new int[]{1, 2, 3});
        // A detached fragment also takes the fallback path, but StopSheetTask checks isAdded
        // itself, so nothing is shown then.
        if (match == null || !fragment.isAdded()) {
            new Handler(Looper.getMainLooper()).post(new StopSheetTask(fragment, mapCenter, this.stopId, this.stopName, this.stopCode, this.routeQuery));
        } else {
            new Handler(Looper.getMainLooper()).post(new ShowStopTask(1, fragment, match));
        }
    }
}
