package transit;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.maplibre.android.maps.w_2;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;

import prisavel.net.mapsv3_java.data.transit.TransitStop;

/**
 * The transit layers of the home map and what they show: the line and stops of the picked route,
 * the stops in view in bus or rail mode, the selected stop, and the stops shown around a selected
 * one (nearbyStopsSource). The data is kept here, so a newly loaded style shows it again through
 * refreshRoute and refreshStops.
 */
public final class MapSourceState {
    public static final String ROUTE_SOURCE = "transit-route-source";
    public static final String ROUTE_LINE_LAYER = "transit-route-line-layer";
    public static final String ROUTE_ARROW_LAYER = "transit-route-arrow-layer";
    public static final String ROUTE_STOPS_SOURCE = "transit-route-stops-source";
    public static final String ROUTE_STOPS_LAYER = "transit-route-stops-layer";
    public static final String ROUTE_LABEL_LAYER = "transit-route-label-layer";
    public static final String STOPS_SOURCE = "transit-stops-source";
    public static final String STOPS_LAYER = "transit-stops-layer";
    public static final String STATION_NAME_LAYER = "transit-station-name-layer";
    public static final String SELECTION_SOURCE = "transit-selection-source";
    public static final String SELECTION_LAYER = "transit-selection-layer";

    /** The style the layers live in; null until a style has loaded. */
    public w_2 style;
    /** Stops of the picked route, and of the stops in view, by stop id. */
    public final ConcurrentHashMap<String, TransitStop> routeStops = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, TransitStop> stops = new ConcurrentHashMap<>();
    /** The route line's points and the route's stop features. */
    public Iterable<Point> linePoints = new ArrayList<>();
    public List<Feature> stopFeatures = new ArrayList<>();
    /** The features of the stops in view. */
    public List<Feature> visibleStopFeatures = new ArrayList<>();
    public GeoJsonSource stopsSource;
    public GeoJsonSource nearbyStopsSource;
    public String selectedStopId;

    /** The square around a tapped point in which stops count as tapped: 24 pixels each way. */
    public static RectF touchArea(MapSourceState state, PointF point) {
        return new RectF(point.x - 24F, point.y - 24F, point.x + 24F, point.y + 24F);
    }

    private static void addEmptySource(w_2 style, String id) {
        if (style.getSource(id) == null) {
            style.addSource(new GeoJsonSource(id, FeatureCollection.fromFeatures(new Feature[0])));
        }
    }

    public void attach(w_2 style) {
        this.style = style;
    }

    /** The route line, with direction arrows along it. */
    public void addRouteLayers(w_2 style) {
        addEmptySource(style, ROUTE_SOURCE);
        if (style.getLayer(ROUTE_LINE_LAYER) == null) {
            LineLayer line = new LineLayer(ROUTE_LINE_LAYER, ROUTE_SOURCE);
            line.setProperties(PropertyFactory.lineColor("#0EA5E9"), PropertyFactory.lineWidth(5F),
                    PropertyFactory.lineCap("round"), PropertyFactory.lineJoin("round"));
            style.addLayer(line);
        }
        if (style.getLayer(ROUTE_ARROW_LAYER) == null) {
            SymbolLayer arrows = new SymbolLayer(ROUTE_ARROW_LAYER, ROUTE_SOURCE);
            arrows.setProperties(PropertyFactory.symbolPlacement("line"), PropertyFactory.symbolSpacing(80F),
                    PropertyFactory.iconImage("transit-route-arrow"), PropertyFactory.iconAllowOverlap(true));
            style.addLayer(arrows);
        }
    }

    /** The stops of the route, each with its bus or train icon. */
    public void addRouteStopsLayers(w_2 style) {
        addEmptySource(style, ROUTE_STOPS_SOURCE);
        stopsSource = style.getSourceAs(ROUTE_STOPS_SOURCE);
        if (style.getLayer(ROUTE_STOPS_LAYER) == null) {
            SymbolLayer stopsLayer = new SymbolLayer(ROUTE_STOPS_LAYER, ROUTE_STOPS_SOURCE);
            stopsLayer.setProperties(PropertyFactory.iconImage(Expression.get("icon")), PropertyFactory.iconSize(0.85F),
                    PropertyFactory.iconAllowOverlap(true), PropertyFactory.iconIgnorePlacement(true));
            style.addLayer(stopsLayer);
        }
    }

    /** The names of the route's stops, beside their icons. */
    public static void addRouteLabelLayers(w_2 style) {
        if (style.getLayer(ROUTE_LABEL_LAYER) == null) {
            SymbolLayer labels = new SymbolLayer(ROUTE_LABEL_LAYER, ROUTE_STOPS_SOURCE);
            labels.setProperties(PropertyFactory.textField(Expression.get("name")), PropertyFactory.textSize(11F),
                    PropertyFactory.textFont(new String[]{"Noto Sans Regular"}), PropertyFactory.textColor("#1A1A1A"),
                    PropertyFactory.textHaloColor("#FFFFFF"), PropertyFactory.textHaloWidth(2F),
                    PropertyFactory.textOffset(new Float[]{1.2F, 0F}), PropertyFactory.textAnchor("left"),
                    PropertyFactory.textOptional(true));
            style.addLayer(labels);
        }
    }

    /** The source of the stops in view, made empty when missing. */
    public void ensureStopSource(w_2 style) {
        addEmptySource(style, STOPS_SOURCE);
    }

    /** The stops in view: the bus icon for bus stops (stop_type 0), the train icon for the rest. */
    public static void addStopsLayers(w_2 style) {
        addEmptySource(style, STOPS_SOURCE);
        if (style.getLayer(STOPS_LAYER) == null) {
            SymbolLayer stopsLayer = new SymbolLayer(STOPS_LAYER, STOPS_SOURCE);
            stopsLayer.setProperties(
                    PropertyFactory.iconImage(Expression.switchCase(
                            Expression.eq(Expression.toNumber(Expression.get("stop_type")), Expression.literal(0)),
                            Expression.literal("poi-bus"), Expression.literal("poi-train"))),
                    PropertyFactory.iconSize(0.85F), PropertyFactory.iconAllowOverlap(true));
            style.addLayer(stopsLayer);
        }
    }

    public static void ensureStopLayer(w_2 style) {
        addStopsLayers(style);
    }

    /** The names of the stations (every stop but bus stops) in view. */
    public static void addStationLayers(w_2 style) {
        if (style.getLayer(STATION_NAME_LAYER) == null) {
            SymbolLayer names = new SymbolLayer(STATION_NAME_LAYER, STOPS_SOURCE);
            names.setProperties(PropertyFactory.textField(Expression.get("name")), PropertyFactory.textSize(12F),
                    PropertyFactory.textFont(new String[]{"Noto Sans Medium"}), PropertyFactory.textColor("#333333"),
                    PropertyFactory.textHaloColor("#FFFFFF"), PropertyFactory.textHaloWidth(2F),
                    PropertyFactory.textOffset(new Float[]{0F, 1.4F}), PropertyFactory.textAnchor("top"),
                    PropertyFactory.textOptional(true));
            names.setFilter(Expression.neq(Expression.toNumber(Expression.get("stop_type")), Expression.literal(0)));
            style.addLayer(names);
        }
    }

    public static void ensureStopLabelLayer(w_2 style) {
        addStationLayers(style);
    }

    /** A ring around the selected stop. */
    public void addSelectionLayers(w_2 style) {
        addEmptySource(style, SELECTION_SOURCE);
        if (style.getLayer(SELECTION_LAYER) == null) {
            CircleLayer ring = new CircleLayer(SELECTION_LAYER, SELECTION_SOURCE);
            ring.setProperties(PropertyFactory.circleRadius(14F), PropertyFactory.circleColor("#000000"),
                    PropertyFactory.circleOpacity(0F), PropertyFactory.circleStrokeColor("#E11D48"),
                    PropertyFactory.circleStrokeWidth(3F));
            style.addLayer(ring);
        }
    }

    /** Removes the route's layers and sources, so that addLayers puts them back on top. */
    public static void clearLayers(w_2 style) {
        style.removeLayer(ROUTE_LABEL_LAYER);
        style.removeLayer(ROUTE_STOPS_LAYER);
        style.removeLayer(ROUTE_ARROW_LAYER);
        style.removeLayer(ROUTE_LINE_LAYER);
        style.removeSource(ROUTE_STOPS_SOURCE);
        style.removeSource(ROUTE_SOURCE);
    }

    /** The route's line, stops and stop names. */
    public void addLayers(w_2 style) {
        addRouteLayers(style);
        addRouteStopsLayers(style);
        addRouteLabelLayers(style);
    }

    /** Shows the route's line and stops; a line needs two points. */
    public void refreshRoute() {
        if (style == null) {
            return;
        }
        List<Point> points = new ArrayList<>();
        for (Point point : linePoints) {
            points.add(point);
        }
        GeoJsonSource line = style.getSourceAs(ROUTE_SOURCE);
        if (line != null) {
            line.setGeoJson(points.size() >= 2
                    ? FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(points)))
                    : FeatureCollection.fromFeatures(new Feature[0]));
        }
        if (stopsSource != null) {
            stopsSource.setGeoJson(FeatureCollection.fromFeatures(stopFeatures));
        }
        updateSelection();
    }

    public void refresh() {
        refreshRoute();
    }

    /** Shows the stops in view. */
    public void refreshStops() {
        if (style == null) {
            return;
        }
        GeoJsonSource source = style.getSourceAs(STOPS_SOURCE);
        if (source != null) {
            source.setGeoJson(FeatureCollection.fromFeatures(visibleStopFeatures));
        }
    }

    public void updateSource() {
        refreshStops();
    }

    /** Puts the ring on the selected stop (a route stop or a stop in view), or removes it. */
    public void updateSelection() {
        if (style == null) {
            return;
        }
        GeoJsonSource selection = style.getSourceAs(SELECTION_SOURCE);
        if (selection == null) {
            return;
        }
        TransitStop stop = null;
        if (selectedStopId != null) {
            stop = routeStops.get(selectedStopId);
            if (stop == null) {
                stop = stops.get(selectedStopId);
            }
        }
        selection.setGeoJson(stop == null
                ? FeatureCollection.fromFeatures(new Feature[0])
                : FeatureCollection.fromFeature(Feature.fromGeometry(Point.fromLngLat(stop.getLon(), stop.getLat()))));
    }
}
