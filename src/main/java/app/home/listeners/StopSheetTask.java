/*
 * Shows generic point details for a stop on the fragment and serves as the fallback for the
 * stop-select tasks when no matching stop is found. It does this only while the fragment is added,
 * so a detached fragment drops the request without any effect.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.GeoPoint;

public final class StopSheetTask implements Runnable {
    public final HomeFragment fragment;
    public final GeoPoint location;
    public final String stopId;
    public final String stopName;
    public final String stopCode;

    public StopSheetTask(HomeFragment fragment, GeoPoint location, String stopId, String stopName, String stopCode, String routeQuery) {
        this.fragment = fragment;
        this.location = location;
        this.stopId = stopId;
        this.stopName = stopName;
        this.stopCode = stopCode;
    }

    @Override
    public void run() {
        HomeFragment fragment = this.fragment;
        // This check runs on the thread executing the task. The select tasks post this even for
        // detached fragments and rely on this guard.
        if (fragment.isAdded()) {
            fragment.showPoiDetails(this.location, this.stopId, this.stopName, this.stopCode);
        }
    }
}
