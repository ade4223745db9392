/*
 * Queries the fragment's transit repository for stops inside a latitude/longitude box, choosing
 * stop types by requestId. It posts the list with that requestId in a
 * TransitStopsFeatureUpdateTask. The list is handed over through a Handler on the main looper, so
 * run can be called from any thread.
 */
package app.home.listeners;

import android.os.Handler;
import android.os.Looper;

import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Loads the transit stops inside a bounding box and posts them to the main thread.
 */
public final class TransitStopsLoader implements Runnable {
    public final HomeFragment fragment;
    /**
     * requestId 1 asks for type 0 stops and 2 for types 1–3; any other value yields an empty list.
     */
    public final int requestId;
    public final double bboxMinLat;
    public final double bboxMinLng;
    public final double bboxMaxLat;
    public final double bboxMaxLng;

    public TransitStopsLoader(
        HomeFragment fragment,
        int requestId,
        double bboxMinLat,
        double bboxMinLng,
        double bboxMaxLat,
        double bboxMaxLng
    ) {
        this.fragment = fragment;
        this.requestId = requestId;
        this.bboxMinLat = bboxMinLat;
        this.bboxMinLng = bboxMinLng;
        this.bboxMaxLat = bboxMaxLat;
        this.bboxMaxLng = bboxMaxLng;
    }

    @Override
    public void run() {
        List<TransitStop> stops;
        // An empty list is still posted without a repository or for an unknown requestId, so the
        // update task runs for every request.
        if (fragment.transitRepository == null) {
            stops = new ArrayList<>();
        } else if (requestId == 1) {
            // A single query for type 0 returns at most 1200 stops.
            stops = fragment.transitRepository.getStopsByTypeInBbox(
                0,
                bboxMinLat,
                bboxMinLng,
                bboxMaxLat,
                bboxMaxLng,
                1200
            );
        } else if (requestId == 2) {
            // stops of types 1, 2 and 3, one entry per stop id
            LinkedHashMap<String, TransitStop> deduped = new LinkedHashMap<>();
            // Math.max(200, 400) is always 400. Each of the three types returns up to 400 stops,
            // so the merged list holds at most 1200.
            int perTypeLimit = Math.max(200, 400);
            int[] trainTypes = {1, 2, 3};
            for (int type : trainTypes) {
                List<TransitStop> part = fragment.transitRepository.getStopsByTypeInBbox(
                    type,
                    bboxMinLat,
                    bboxMinLng,
                    bboxMaxLat,
                    bboxMaxLng,
                    perTypeLimit
                );
                for (TransitStop stop : part) {
                    // Keying by stop id keeps one entry per stop. A stop returned under several
                    // types keeps the position where it first appeared, holding the last type's
                    // object.
                    deduped.put(stop.getStopId(), stop);
                }
            }
            stops = new ArrayList<>(deduped.values());
        } else {
            stops = new ArrayList<>();
        }

        // Posting to the main looper hands the list to the update task on the main thread,
        // whatever thread run was called on.
        new Handler(Looper.getMainLooper()).post(
            new TransitStopsFeatureUpdateTask(fragment, requestId, stops)
        );
    }
}
