/*
 * Rebuilds the fragment's visible-stop index and the map's stop features from a list of
 * TransitStop objects. It does this only while the fragment is added and only if requestId still
 * equals the fragment's stopsRequestId, so results of an older request are dropped. It fills
 * visibleStopsById and the MapSourceState stops map and makes sure the stop source and both stop
 * layers exist on the state's style. Each stop becomes a point feature with its properties, and
 * the feature list is then stored before updateSource is called.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Point;

import transit.MapSourceState;

public final class TransitStopsFeatureUpdateTask implements Runnable {
    public final HomeFragment fragment;
    public final int requestId;
    public final List stops;

    public TransitStopsFeatureUpdateTask(HomeFragment fragment, int requestId, List list) {
        this.fragment = fragment;
        this.requestId = requestId;
        this.stops = list;
    }

    @Override
    public final void run() {
        HomeFragment f = this.fragment;
        if (!f.isAdded()) {
            return;
        }
        int i = this.requestId;
        if (i != f.stopsRequestId) {
            return;
        }
        ConcurrentHashMap stopById = f.visibleStopsById;
        // Both maps are cleared before refilling, so stops missing from this list disappear; if a
        // stop id repeats, the later stop wins.
        stopById.clear();
        List<TransitStop> list = this.stops;
        for (TransitStop fromCache : list) {
            stopById.put(fromCache.getStopId(), fromCache);
        }
        MapSourceState layerState = f.transitMapState;
        org.maplibre.android.maps.w_2 mapLibreMap = layerState.style;
        // With no style, the fragment index is still updated, but the map features are left as
        // they were.
        if (mapLibreMap == null) {
            return;
        }
        layerState.ensureStopSource(mapLibreMap);
        MapSourceState.ensureStopLayer(mapLibreMap);
        MapSourceState.ensureStopLabelLayer(mapLibreMap);
        ConcurrentHashMap<String, TransitStop> stopByIdMap = layerState.stops;
        stopByIdMap.clear();
        ArrayList<Feature> features = new ArrayList<>(list.size());
        for (TransitStop stop : list) {
            stopByIdMap.put(stop.getStopId(), stop);
            // Point.fromLngLat takes longitude first, so lon precedes lat here.
            Feature fromGeometry = Feature.fromGeometry(Point.fromLngLat(stop.getLon(), stop.getLat()));
            fromGeometry.addStringProperty("stop_id", stop.getStopId());
            fromGeometry.addStringProperty("name", stop.getName());
            fromGeometry.addNumberProperty("stop_type", stop.getStopType());
            String parentStation = stop.getParentStation();
            // A null parent station or stop code becomes an empty string, so every feature carries
            // the same string properties.
            if (parentStation == null) {
                parentStation = "";
            }
            fromGeometry.addStringProperty("parent_station", parentStation);
            String stopCode = stop.getStopCode();
            if (stopCode == null) {
                stopCode = "";
            }
            fromGeometry.addStringProperty("stop_code", stopCode);
            int length = stopCode.length();
            boolean hasDisplayCode = false;
            // has_display_code is true only for a code of one to six characters that are all
            // letters or digits: 4A12 gives true, while 1234567 and 12-A give false.
            if (length != 0 && stopCode.length() <= 6) {
                int i3 = 0;
                while (true) {
                    if (i3 >= stopCode.length()) {
                        hasDisplayCode = true;
                        break;
                    } else if (!Character.isLetterOrDigit(stopCode.charAt(i3))) {
                        break;
                    } else {
                        i3++;
                    }
                }
            }
            fromGeometry.addBooleanProperty("has_display_code", hasDisplayCode);
            features.add(fromGeometry);
        }
        // The new list replaces the previous features before updateSource is called.
        layerState.visibleStopFeatures = features;
        layerState.updateSource();
    }
}
