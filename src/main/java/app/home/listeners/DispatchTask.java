/*
 * Runs one of two jobs, chosen by kind. Kind 0 reads a list of stops and finds nearby connections
 * for each one. A train stop (types 1–3) gets up to three bus stops within 220 m, each with its
 * bus route names. A bus stop (type 0) gets up to three train stops within 320 m, each with up to
 * four non-bus route names. The results are keyed by each stop's normalized id and code and posted
 * to the main thread as a StopFocusTask, with the Function1 from extra. Any other kind passes
 * payload as a View and extra as a Rect to Q_2.j.
 */
package app.home.listeners;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import geo.GeoPoint;
import tasks.StopFocusTask;
import ui.transit.stop.StopBottomSheet;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch: 0 runs the nearby-connection search, and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * For kind 0 this must be the HomeFragment whose transitRepository is queried.
     */
    public final Object target;
    /**
     * A List of TransitStop for kind 0, or a View for the default branch.
     */
    public final Object payload;
    /**
     * A Function1 callback for kind 0, or a Rect for the default branch.
     */
    public final Object extra;

    /**
     * The argument order differs from the field order: kind comes last here.
     */
    public DispatchTask(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        Object payload = this.payload;
        Object extra = this.extra;
        Object target = this.target;

        switch (this.kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                // Maps each normalized stop id and stop code to its list of StationBusConnection.
                // A LinkedHashMap keeps the entries in the order the stops were processed.
                AbstractMap busStopsWithoutRoutes = new LinkedHashMap<>();
                List stops = (List) payload;
                // An empty list or a null repository skips the search, but the empty map is still
                // posted to the callback.
                if (!stops.isEmpty() && fragment.transitRepository != null) {
                    for (TransitStop stop : (List<TransitStop>) stops) {
                        // Null entries in the input list are skipped silently.
                        if (stop == null) {
                            continue;
                        }
                        int stopType = stop.getStopType();
                        // Cosine of the latitude, clamped so the longitude span stays finite near the poles
                        double cosLat = 0.1;
                        List nearby;
                        if (stopType == 1 || stopType == 2 || stopType == 3) {
                            // Train stop: nearby bus stops within 220 m with their bus routes
                            if (fragment.transitRepository == null) {
                                nearby = Collections.EMPTY_LIST;
                            } else {
                                double lat = stop.getLat();
                                double lon = stop.getLon();
                                // At 60° latitude cos is 0.5, so lonSpan = 220 / (0.5 × 111320) ≈
                                // 0.00395°. Beyond about 84.3° cos falls below 0.1, and the span
                                // is capped at 220 / 11132 ≈ 0.0198°.
                                double cos = Math.cos(Math.toRadians(lat));
                                if (!(Math.abs(cos) < 0.1)) {
                                    cosLat = cos;
                                }
                                double lonSpan = 220.0 / (Math.abs(cosLat) * 111320.0);
                                // The latitude half-span constant equals 220 / 111320 degrees,
                                // using the same metres-per-degree factor as the longitude span.
                                // Only type 0 stops are requested, with at most 24 results. The
                                // box is only a coarse prefilter; its corners lie beyond 220 m,
                                // which is why the exact distance check below follows.
                                List<TransitStop> busStops = fragment.transitRepository.getStopsByTypeInBbox(0,
                                        lat - 0.001976284584980237, lon - lonSpan, lat + 0.001976284584980237, lon + lonSpan,
                                        24);
                                if (busStops.isEmpty()) {
                                    nearby = Collections.EMPTY_LIST;
                                } else {
                                    GeoPoint origin = new GeoPoint(lat, lon);
                                    ArrayList candidates = new ArrayList<>();
                                    for (TransitStop candidate : busStops) {
                                        float distance = HomeFragment.distanceMeters(origin, candidate.getLat(), candidate.getLon());
                                        if (distance <= 220.0F) {
                                            candidates.add(new HomeFragment.StopDistance(candidate, distance));
                                        }
                                    }
                                    if (!candidates.isEmpty()) {
                                        // The order set by DistanceComparator decides which
                                        // candidates are kept once the cap of three is reached.
                                        Collections.sort(candidates, new DistanceComparator());
                                        ArrayList results = new ArrayList<>();
                                        nearby = results;
                                        // Candidates are deduplicated by stop code, falling back
                                        // to stop id. Keys are trimmed and upper-cased, so " a1"
                                        // and "A1" count as the same stop. A candidate with
                                        // neither a code nor an id is skipped.
                                        AbstractCollection seenKeys = new LinkedHashSet<>();
                                        int size = candidates.size();
                                        int i = 0;
                                        while (i < size) {
                                            Object element = candidates.get(i);
                                            i++;
                                            HomeFragment.StopDistance entry = (HomeFragment.StopDistance) element;
                                            String key = entry.stop.getStopCode();
                                            boolean empty = TextUtils.isEmpty(key);
                                            TransitStop nearbyStop = entry.stop;
                                            if (empty) {
                                                key = nearbyStop.getStopId();
                                            }
                                            if (TextUtils.isEmpty(key)
                                                    || !seenKeys.add(key.trim().toUpperCase(Locale.ROOT))) {
                                                continue;
                                            }
                                            String nearbyStopId = nearbyStop.getStopId();
                                            List routeNames;
                                            // Routes are looked up by stop id only, so a stop that
                                            // has just a code gets an empty name list.
                                            if (fragment.transitRepository != null && !TextUtils.isEmpty(nearbyStopId)) {
                                                List<StopRouteInfo> routesForStop = fragment.transitRepository.getRoutesForStop(nearbyStopId);
                                                if (routesForStop.isEmpty()) {
                                                    routeNames = Collections.EMPTY_LIST;
                                                } else {
                                                    AbstractCollection names = new LinkedHashSet<>();
                                                    for (StopRouteInfo info : routesForStop) {
                                                        // Only route type 3 (bus) is kept. Names are
                                                        // trimmed, upper-cased and deduplicated in the order
                                                        // the repository returns them, with no cap on how
                                                        // many.
                                                        if (info.getRouteType() != 3) {
                                                            continue;
                                                        }
                                                        String routeShortName = info.getRouteShortName();
                                                        if (TextUtils.isEmpty(routeShortName)) {
                                                            continue;
                                                        }
                                                        names.add(routeShortName.trim().toUpperCase(Locale.ROOT));
                                                    }
                                                    routeNames = names.isEmpty() ? Collections.EMPTY_LIST
                                                            : new ArrayList<>(names);
                                                }
                                            } else {
                                                routeNames = Collections.EMPTY_LIST;
                                            }
                                            results.add(new StopBottomSheet.StationBusConnection(nearbyStop, routeNames));
                                            // Stops after three accepted stops, so each train stop
                                            // lists at most three bus connections.
                                            if (results.size() >= 3) {
                                                break;
                                            }
                                        }
                                    } else {
                                        nearby = Collections.EMPTY_LIST;
                                    }
                                }
                            }
                        } else {
                            // Bus stop: nearby train stops within 320 m with up to four non-bus routes each
                            if (stop.getStopType() != 0) {
                                // Stop types other than 0–3 produce no entry at all.
                                continue;
                            }
                            if (fragment.transitRepository == null) {
                                nearby = Collections.EMPTY_LIST;
                            } else {
                                double lat = stop.getLat();
                                double lon = stop.getLon();
                                double cos = Math.cos(Math.toRadians(lat));
                                if (!(Math.abs(cos) < 0.1)) {
                                    cosLat = cos;
                                }
                                double lonSpan = 320.0 / (Math.abs(cosLat) * 111320.0);
                                // This query has no type filter and a limit of 48 results, so the
                                // train types are filtered in the loop below. The latitude
                                // half-span is 320 / 111320 degrees.
                                List<TransitStop> stopsInBbox = fragment.transitRepository.getStopsInBbox(lat
                                        - 0.002874595759971254, lon - lonSpan, lat + 0.002874595759971254, lon + lonSpan, 48);
                                if (stopsInBbox.isEmpty()) {
                                    nearby = Collections.EMPTY_LIST;
                                } else {
                                    GeoPoint origin = new GeoPoint(lat, lon);
                                    ArrayList candidates = new ArrayList<>();
                                    for (TransitStop candidate : stopsInBbox) {
                                        int candidateType = candidate.getStopType();
                                        if (candidateType != 1 && candidateType != 2 && candidateType != 3) {
                                            continue;
                                        }
                                        float distance = HomeFragment.distanceMeters(origin, candidate.getLat(), candidate.getLon());
                                        if (distance <= 320.0F) {
                                            candidates.add(new HomeFragment.StopDistance(candidate, distance));
                                        }
                                    }
                                    if (!candidates.isEmpty()) {
                                        Collections.sort(candidates, new DistanceComparator());
                                        ArrayList results = new ArrayList<>();
                                        AbstractCollection seenKeys = new LinkedHashSet<>();
                                        int size = candidates.size();
                                        int i = 0;
                                        while (i < size) {
                                            Object element = candidates.get(i);
                                            i++;
                                            HomeFragment.StopDistance entry = (HomeFragment.StopDistance) element;
                                            // The key preference is the reverse of the train-stop
                                            // branch: stop id first, then stop code.
                                            String key = entry.stop.getStopId();
                                            boolean empty = TextUtils.isEmpty(key);
                                            TransitStop nearbyStop = entry.stop;
                                            if (empty) {
                                                key = nearbyStop.getStopCode();
                                            }
                                            if (TextUtils.isEmpty(key)
                                                    || !seenKeys.add(key.trim().toUpperCase(Locale.ROOT))) {
                                                continue;
                                            }
                                            String nearbyStopId = nearbyStop.getStopId();
                                            List routeNames;
                                            if (fragment.transitRepository != null && !TextUtils.isEmpty(nearbyStopId)) {
                                                List<StopRouteInfo> routesForStop = fragment.transitRepository.getRoutesForStop(nearbyStopId);
                                                if (!routesForStop.isEmpty()) {
                                                    AbstractCollection names = new LinkedHashSet<>();
                                                    for (StopRouteInfo info : routesForStop) {
                                                        // Type 3 (bus) routes are skipped, because these
                                                        // connections list the train services.
                                                        if (info.getRouteType() == 3) {
                                                            continue;
                                                        }
                                                        String routeShortName = info.getRouteShortName();
                                                        if (TextUtils.isEmpty(routeShortName)) {
                                                            continue;
                                                        }
                                                        names.add(routeShortName.trim().toUpperCase(Locale.ROOT));
                                                        // Counts distinct names, since the set ignores
                                                        // duplicates. At most four names are kept per train
                                                        // stop.
                                                        if (names.size() >= 4) {
                                                            break;
                                                        }
                                                    }
                                                    routeNames = names.isEmpty() ? Collections.EMPTY_LIST
                                                            : new ArrayList<>(names);
                                                } else {
                                                    routeNames = Collections.EMPTY_LIST;
                                                }
                                            } else {
                                                routeNames = Collections.EMPTY_LIST;
                                            }
                                            results.add(new StopBottomSheet.StationBusConnection(nearbyStop, routeNames));
                                            if (results.size() >= 3) {
                                                break;
                                            }
                                        }
                                        nearby = results;
                                    } else {
                                        nearby = Collections.EMPTY_LIST;
                                    }
                                }
                            }
                        }

                        // Stops that have no connections are left out of the map entirely.
                        if (!nearby.isEmpty()) {
                            String busStopId = stop.getStopId();
                            // Normalization turns '/' and '_' into '-', then trims and
                            // upper-cases. For example, "ab_12/3 " becomes "AB-12-3". An empty or
                            // null id yields null and is not stored.
                            String normalizedBusStopId = TextUtils.isEmpty(busStopId) ? null : busStopId.replace('/', '-').replace('_', '-').trim().toUpperCase(Locale.ROOT);
                            if (!TextUtils.isEmpty(normalizedBusStopId)) {
                                // Both the id key and the code key point to the same list. If a
                                // later stop normalizes to the same key, it overwrites the earlier
                                // entry.
                                busStopsWithoutRoutes.put(normalizedBusStopId, nearby);
                            }

                            String busStopCode = stop.getStopCode();
                            String normalizedBusStopCode = TextUtils.isEmpty(busStopCode) ? null : busStopCode.replace('/', '-').replace('_', '-').trim().toUpperCase(Locale.ROOT);
                            if (!TextUtils.isEmpty(normalizedBusStopCode)) {
                                busStopsWithoutRoutes.put(normalizedBusStopCode, nearby);
                            }
                        }
                    }
                }

                (new Handler(Looper.getMainLooper())).post(new StopFocusTask(1, (Function1) extra, busStopsWithoutRoutes));
                return;
            }
            default: {
                Rect focusRect = (Rect) extra;
                // Reached for every kind other than 0. The casts fail if payload is not a View or
                // extra is not a Rect.
                androidx.fragment.app.Q_2.j((View) payload, focusRect);
                return;
            }
        }
    }
}
