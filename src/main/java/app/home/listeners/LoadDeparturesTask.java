/*
 * Fetches up to three scheduled departures for a stop and route, starting from the current
 * instant, when useSchedule is set. It then posts the list and any error message to the callback
 * on the main thread through ViewPostRunnable.
 */
package app.home.listeners;

import android.os.Handler;
import android.os.Looper;

import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.time.Instant;
import java.util.Collections;
import java.util.List;

import ui.transit.stop.DeparturesCallback;

public final class LoadDeparturesTask implements Runnable {
    public final HomeFragment fragment;
    public final List stops;
    public final String routeId;
    public final String stopId;
    public final boolean useSchedule;
    public final DeparturesCallback callback;

    public LoadDeparturesTask(HomeFragment fragment, TransitStop stop, List stops, String routeId, String stopId, boolean useSchedule, DeparturesCallback callback) {
        this.fragment = fragment;
        this.stops = stops;
        this.routeId = routeId;
        this.stopId = stopId;
        this.useSchedule = useSchedule;
        this.callback = callback;
    }

    @Override
    public void run() {
        HomeFragment fragment = this.fragment;
        // The list starts empty, so the emptiness check below always passes and only useSchedule
        // decides whether the repository is queried.
        List listToUse = Collections.emptyList();
        Instant now = Instant.now();
        String routeId = this.routeId;
        String stopId = this.stopId;
        boolean empty = listToUse.isEmpty();
        String errorMessage = null;
        if (empty && this.useSchedule) {
            try {
                // The limit of 3 caps the number of departures returned.
                listToUse = fragment.transitRepository.getUpcomingScheduledDepartures(stopId, routeId, now, 3);
            } catch (Exception e) {
                // On failure the list stays empty and only the exception message is passed on.
                // That message may itself be null.
                errorMessage = e.getMessage();
            }
        }

        // A result is posted even when useSchedule is false, as an empty list with a null error.
        new Handler(Looper.getMainLooper()).post(new ViewPostRunnable(this.callback, listToUse, errorMessage));
    }
}
