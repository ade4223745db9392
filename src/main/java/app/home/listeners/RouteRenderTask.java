/*
 * Redraws the transit route overlay and can open a route bottom sheet. It clears the fragment's
 * overlay, rebuilds the route layers on the MapSourceState style and recolors the route line. It
 * then takes the line geometry from the given points, or else decodes the route shape's polyline.
 * Stops become map features and are also stored by id on the overlay state, and refresh is called
 * last. Map work is skipped when there is no overlay state or style, but the sheet still opens if
 * showSheet is set.
 */
package app.home.listeners;

import android.util.Log;

import prisavel.net.mapsv3_java.data.transit.RouteShape;
import prisavel.net.mapsv3_java.data.transit.RouteVariant;
import prisavel.net.mapsv3_java.data.transit.TransitRoute;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import transit.MapSourceState;
import style.ColorProperty;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import geo.GeoPoint;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.maps.w_2;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Point;

import ui.transit.stop.RouteBottomSheet;

public final class RouteRenderTask implements Runnable {
    public final HomeFragment fragment;
    public final RouteShape routeShape;
    public final List stops;
    public final ArrayList linePoints;
    public final String colorHex;
    public final boolean showSheet;
    public final TransitRoute route;
    public final List sheetStops;
    public final RouteVariant variant;

    public RouteRenderTask(HomeFragment fragment, RouteShape routeShape, List stops, ArrayList linePoints, String colorHex, boolean showSheet, TransitRoute route, List sheetStops, RouteVariant variant) {
        this.fragment = fragment;
        this.routeShape = routeShape;
        this.stops = stops;
        this.linePoints = linePoints;
        this.colorHex = colorHex;
        this.showSheet = showSheet;
        this.route = route;
        this.sheetStops = sheetStops;
        this.variant = variant;
    }

    @Override
    public void run() {
        // Nothing happens once the fragment is detached, including the bottom sheet.
        if (this.fragment.isAdded()) {
            this.fragment.clearOverlay();
            MapSourceState transitOverlayManager = this.fragment.transitMapState;
            List stopsList = stops;
            if (transitOverlayManager != null) {
                w_2 map = transitOverlayManager.style;
                if (map != null) {
                    transitOverlayManager.attach(map);
                    // Layers are cleared and then added again, so repeated renders do not stack
                    // duplicate layers on the style.
                    MapSourceState.clearLayers(map);
                    transitOverlayManager.addLayers(map);
                    String effectiveColor = colorHex;
                    // A null or blank color falls back to the default. Otherwise the value is
                    // trimmed and given a leading '#' if it lacks one, so "0ea5e9 " becomes
                    // "#0ea5e9".
                    if (effectiveColor == null || StringsKt.isBlank(effectiveColor)) {
                        effectiveColor = "#0EA5E9";
                    } else {
                        String normalized = StringsKt.trim(effectiveColor).toString();
                        if (!StringsKt.startsWith(normalized, "#", false)) {
                            normalized = "#" + normalized;
                        }
                        effectiveColor = normalized;
                    }

                    LineLayer line = (LineLayer) map.i(MapSourceState.ROUTE_LINE_LAYER);
                    if (line != null) {
                        // The line layer is recolored only if the style lookup returned one.
                        line.d(new ColorProperty<>(effectiveColor, "line-color"));
                    }
                    ArrayList linePoints = this.linePoints;
                    Iterable polylinePoints;
                    // At least two explicit points are required to draw a line. With fewer, the
                    // encoded shape is used, and if that is missing or blank the geometry stays an
                    // empty list.
                    if (linePoints != null && linePoints.size() >= 2) {
                        ArrayList points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(linePoints, 10));
                        polylinePoints = points;
                        for (Object item : linePoints) {
                            GeoPoint point = (GeoPoint) item;
                            points.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
                        }
                    } else {
                        polylinePoints = CollectionsKt.emptyList();
                        RouteShape shape = this.routeShape;
                        if (shape != null && !StringsKt.isBlank(shape.getEncodedPolyline())) {
                            String encoded = shape.getEncodedPolyline();
                            if (encoded.length() != 0) {
                                // Encoded polyline: zig-zag varints in 5-bit chunks, 1e-5 degree precision
                                List decoded = new ArrayList<>();
                                polylinePoints = decoded;
                                int index = 0;
                                int lat = 0;
                                int lng = 0;
                                while (index < encoded.length()) {
                                    int latDelta;
                                    int shift = 0;
                                    int result = 0;
                                    while (true) {
                                        int charIndex = index++;
                                        // Each character minus 63 gives a 6-bit chunk. The low 5
                                        // bits are payload, placed at increasing 5-bit offsets,
                                        // and bit value 32 marks that more chunks follow. The loop
                                        // ends on a chunk below 32.
                                        int chunk = encoded.charAt(charIndex) - 63;
                                        result |= (chunk & 0x1F) << shift;
                                        shift += 5;
                                        if (chunk < 32) {
                                            // Zig-zag decoding makes odd values negative. A result
                                            // of 3 gives ~1 = -2, and a result of 4 gives 2.
                                            latDelta = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
                                            // The coordinates are deltas from the previous point,
                                            // so lat and lng accumulate across the whole string.
                                            lat += latDelta;
                                            int i = 0;
                                            result = 0;
                                            while (true) {
                                                charIndex = index++;
                                                // The latDelta variable is reused here as the raw
                                                // chunk while the longitude is read, using the same
                                                // 5-bit scheme.
                                                latDelta = encoded.charAt(charIndex) - 63;
                                                result |= (latDelta & 0x1F) << i;
                                                i += 5;
                                                if (latDelta < 32) {
                                                    break;
                                                }
                                            }
                                            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
                                            // Integers are scaled to degrees, so 3850000 becomes
                                            // 38.5. Each Pair holds latitude first, then
                                            // longitude.
                                            decoded.add(new Pair(Double.valueOf((double) lat / 100000.0), Double.valueOf((double) lng / 100000.0)));
                                            break;
                                        }
                                    }
                                }
                            }
                            ArrayList points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(polylinePoints, 10));
                            for (Object item : polylinePoints) {
                                Pair pair = (Pair) item;
                                // Point.fromLngLat expects longitude first, so the Pair's second
                                // value is passed before its first.
                                points.add(Point.fromLngLat(((Number) pair.getSecond()).doubleValue(), ((Number) pair.getFirst()).doubleValue()));
                            }
                            polylinePoints = points;
                        }
                    }
                    transitOverlayManager.linePoints = polylinePoints;
                    // The stop lookup is emptied before it is refilled, so stops from a previously
                    // drawn route do not remain. The map is keyed by stop id, and duplicate ids
                    // keep the last stop.
                    transitOverlayManager.routeStops.clear();
                    ArrayList stopFeatures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stopsList, 10));
                    for (Object item : stopsList) {
                        TransitStop stop = (TransitStop) item;
                        transitOverlayManager.routeStops.put(stop.getStopId(), stop);
                        Feature feature = Feature.fromGeometry(Point.fromLngLat(stop.getLon(), stop.getLat()));
                        feature.addStringProperty("stop_id", stop.getStopId());
                        feature.addStringProperty("name", stop.getName());
                        // Stop type 0 gets the bus icon, and every other type gets the train icon.
                        feature.addStringProperty("icon", stop.getStopType() == 0 ? "poi-bus" : "poi-train");
                        stopFeatures.add(feature);
                    }
                    transitOverlayManager.stopFeatures = stopFeatures;
                    // These casts rely on linePoints and stopFeatures having just been assigned as
                    // lists above.
                    int linePointsSize = ((List) transitOverlayManager.linePoints).size();
                    int stopFeaturesSize = ((List) transitOverlayManager.stopFeatures).size();
                    boolean hasSource = transitOverlayManager.stopsSource != null;
                    boolean hasLayer = map.h("transit-route-stops-layer") != null;
                    Log.d("TransitOverlay", "renderRoute: linePoints=" + linePointsSize + " stopFeatures=" + stopFeaturesSize + " stopsSource=" + hasSource + " layer=" + hasLayer);
                    transitOverlayManager.refresh();
                }
            }
            // When showSheet is true, variant must be non-null, because its id is read here
            // without a check.
            if (this.showSheet) {
                RouteBottomSheet bottomSheet = new RouteBottomSheet();
                String selectedVariantId = this.variant.getVariantId();
                RouteSheetCallback stopCallback = new RouteSheetCallback(this.fragment);
                TransitRoute routeData = this.route;
                List sheetStopsList = this.sheetStops;
                List routeBottomSheetStops = this.stops;
                bottomSheet.route = routeData;
                bottomSheet.sheetStops = sheetStopsList;
                // The sheet receives both lists: sheetStops, and the same stops that were drawn on
                // the map.
                bottomSheet.stops = routeBottomSheetStops;
                bottomSheet.variantId = selectedVariantId;
                bottomSheet.callback = stopCallback;
                bottomSheet.show(this.fragment.getChildFragmentManager(), "transit_route_sheet");
            }
        }
    }
}
