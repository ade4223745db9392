/*
 * Resolves a map tap into one selection by trying targets in a fixed order and stopping at the
 * first hit. The order is a stop on the transit route layer, then any transit stop when transit
 * mode is 1 or 2, then a feature of the home POI layer, and finally the bare tapped coordinate.
 * Each hit places a marker through the fragment and then opens stop details, POI details, a
 * background stop task or location details. All state read or changed lives on the HomeFragment
 * passed in. Every path after the map check returns true, so the tap is consumed.
 */
package app.home.listeners;

import android.graphics.PointF;
import android.graphics.RectF;

import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import app.route.ui.BottomSheetController;
import ui.transit.stop.StopBottomSheet;
import nearby.NearbyPoiLayer;
import transit.MapSourceState;
import geo.GeoPoint;

import java.util.List;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Point;

public final class MapClickListener implements MapLibreMap.OnMapClickListener {
    public final HomeFragment fragment;

    public MapClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMapClick(LatLng point) {
        // Without a map there is nothing to query, so the method returns false; this is the only
        // path that does not consume the tap.
        MapLibreMap sysMap = fragment.mapLibreMap;
        if (sysMap == null) {
            return false;
        }
        // Rendered-feature queries take screen pixels, so the geographic tap is projected once
        // here and reused by all three queries below.
        PointF screen = sysMap.getProjection().toScreenLocation(point);

        MapSourceState transitState = fragment.transitMapState;
        if (transitState != null) {
            MapLibreMap map = fragment.mapLibreMap;
            TransitStop stop = null;
            // Route stops are checked first, and their hit area comes from touchArea for the
            // current state rather than from the fixed box used for POIs.
            List<Feature> features = map.queryRenderedFeatures(
                    MapSourceState.touchArea(transitState, screen), "transit-route-stops-layer");
            if (!features.isEmpty())
            {
                // Only the first rendered feature counts. A feature without stop_id, or an id that
                // routeStops does not hold, leaves stop null, and the tap falls through to the
                // next check.
                String stopId = features.get(0).getStringProperty("stop_id");
                stop = stopId != null ? transitState.routeStops.get(stopId) : null;
            }

            if (stop != null) {
                GeoPoint geoPoint = new GeoPoint(stop.getLat(), stop.getLon());
                // selectedStopId is set before updateSelection is called; the empty-tap path at
                // the end clears it again the same way.
                fragment.transitMapState.selectedStopId = stop.getStopId();
                fragment.transitMapState.updateSelection();
                // stopType 0 picks the bus icon, and any other value, for example 1, picks the
                // train icon.
                fragment.showMarker(geoPoint,
                        17,
                        false,
                        stop.getStopType() == 0
                        ? "poi-bus"
                        : "poi-train");
                fragment.showStopDetails(stop);
                return true;
            }
        }

        MapSourceState stopsState = fragment.transitMapState;
        // All stops are searched only when transitMode is 1 or 2. In mode 0, which the category
        // tabs set, this check is skipped. Unlike the route-stop path, no selection id is recorded
        // here.
        if (stopsState != null
                && (fragment.transitMode == 1
                || fragment.transitMode == 2))
        {
            MapLibreMap map = fragment.mapLibreMap;
            TransitStop stop = null;
            List<Feature> features = map.queryRenderedFeatures(
                    MapSourceState.touchArea(stopsState, screen), "transit-stops-layer");
            if (!features.isEmpty()) {
                String stopId = features.get(0).getStringProperty("stop_id");
                stop = stopId != null ? stopsState.stops.get(stopId) : null;
            }

            if (stop != null) {
                GeoPoint geoPoint = new GeoPoint(stop.getLat(), stop.getLon());
                fragment.showMarker(geoPoint,
                        17,
                        false,
                        stop.getStopType() == 0
                        ? "poi-bus"
                        : "poi-train");
                fragment.showStopDetails(stop);
                return true;
            }
        }

        // Square hit box of 40 px around the tap for the home POI layer.
        RectF searchBox = new RectF(
                screen.x - 40.0F,
                screen.y - 40.0F,
                screen.x + 40.0F,
                screen.y + 40.0F);
        // A tap at (100, 200) searches from (60, 160) to (140, 240), an 80 by 80 px box.
        List<Feature> pois = fragment.mapLibreMap.queryRenderedFeatures(searchBox, "maplibre-home-poi-layer");

        if (!pois.isEmpty()) {
            Feature poi = pois.get(0);

            String title = poi.getStringProperty("title");
            String iconName = poi.getStringProperty("icon");
            String osmId = poi.getStringProperty("osm_id");
            String carparkId = poi.getStringProperty("carpark_id");

            // A POI with no geometry still consumes the tap but shows nothing.
            Point pt = (Point) poi.geometry();
            if (pt == null) {
                return true;
            }

            GeoPoint poiPoint = new GeoPoint(pt.latitude(), pt.longitude());
            fragment.showMarker(poiPoint,
                    17,
                    false,
                    iconName != null ? iconName : "poi-location");

            // Opening a non-transit POI collapses a stop sheet that has stopSelectedPending set.
            // Opening a bus or train POI collapses an expanded route sheet instead.
            boolean isTransitPoi = "poi-bus".equals(iconName)
                    || "poi-train".equals(iconName);
            if (!isTransitPoi) {
                StopBottomSheet stopSheet = fragment.stopBottomSheet;
                if (stopSheet != null && stopSheet.stopSelectedPending) {
                    stopSheet.collapse();
                }
            }
            if (isTransitPoi) {
                BottomSheetController sheet = fragment.routeBottomSheet;
                if (sheet != null && sheet.expanded) {
                    sheet.collapse();
                }
            }

            boolean isBusPoi = "poi-bus".equals(iconName);

            // When transit data is loaded, bus and train POIs go to background tasks that receive
            // the point, title, icon, osm_id and carpark_id. Without transit data they fall
            // through to showPoiDetails like any other POI, and that call does not receive
            // carparkId.
            if (isBusPoi && fragment.hasTransitData()) {
                fragment.backgroundExecutor.execute(new BusStopSelectTask(fragment,
                        poiPoint, title, iconName, osmId, carparkId));
                return true;
            }
            if ("poi-train".equals(iconName) && fragment.hasTransitData()) {
                fragment.backgroundExecutor.execute(new TrainStopSelectTask(fragment,
                        poiPoint, title, iconName, osmId, carparkId));
                return true;
            }

            fragment.showPoiDetails(poiPoint, title, iconName, osmId);
            return true;
        }
        // On an empty tap, any stop selection is cleared and both sheets are collapsed before a
        // plain marker is dropped at the tapped coordinate.
        MapSourceState selectionState = fragment.transitMapState;
        if (selectionState != null && selectionState.selectedStopId != null) {
            selectionState.selectedStopId = null;
            selectionState.updateSelection();
        }
        StopBottomSheet stopSheet = fragment.stopBottomSheet;
        if (stopSheet != null && stopSheet.stopSelectedPending) {
            stopSheet.collapse();
        }
        BottomSheetController sheet = fragment.routeBottomSheet;
        if (sheet != null && sheet.expanded) {
            sheet.collapse();
            // The nearby POI layer's source is handed an empty feature collection only when the
            // route sheet was expanded. A null layer or a null source skips this step.
            NearbyPoiLayer nl = fragment.nearbyPoiLayer;
            if (nl != null) {
                GeoJsonSource lineSource = nl.source;
                if (lineSource != null) {
                    lineSource.c(FeatureCollection.fromFeatures(new Feature[0]));
                }
            }
        }

        // The marker uses the tapped LatLng itself rather than the projected screen point.
        GeoPoint geoPoint = new GeoPoint(point.getLatitude(), point.getLongitude());
        fragment.showMarker(geoPoint,
                17,
                false,
                "poi-location");
        fragment.showLocationDetails(geoPoint);
        return true;
    }
}
