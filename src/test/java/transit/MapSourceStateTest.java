/*
 * Checks under Robolectric that a MapSourceState filled with a route before any style exists shows
 * that route once attached to a loaded style. The route has one stop feature, a two-point line and
 * a selected stop id. The test calls attach, addLayers, addSelectionLayers and refreshRoute in
 * that order, then reads back the route, route-stop and selection sources. Clearing the selected
 * id and calling updateSelection must then empty the selection source.
 */
package transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;
import org.robolectric.RobolectricTestRunner;

import prisavel.net.mapsv3_java.data.transit.TransitStop;

@RunWith(RobolectricTestRunner.class)
public class MapSourceStateTest {
    private static List<Feature> features(Style style, String source) {
        // A null filter returns every feature in the source; the cast assumes each named source
        // was added as a GeoJsonSource.
        return ((GeoJsonSource) style.getSource(source)).querySourceFeatures(null);
    }

    @Test
    public void aRouteSetBeforeTheStyleLoadedIsShownWithItsSelectedStop() {
        MapSourceState state = new MapSourceState();
        TransitStop sule = new TransitStop("sule", "Sule", 16.775, 96.159, 0, null, "12");
        // Point.fromLngLat takes longitude first, so this point is at lon 96.159, lat 16.775.
        Feature stop = Feature.fromGeometry(Point.fromLngLat(sule.getLon(), sule.getLat()));
        // The test reads stop_id back from the route-stop source.
        stop.addStringProperty("stop_id", "sule");
        state.routeStops.put("sule", sule);
        state.stopFeatures = Arrays.asList(stop);
        // Two points here give the two coordinates checked on the route LineString.
        state.linePoints = Arrays.asList(Point.fromLngLat(96.159, 16.775), Point.fromLngLat(96.133, 16.907));
        state.selectedStopId = "sule";

        MapLibreMap map = new MapView(ApplicationProvider.getApplicationContext()).getMapLibreMap();
        // The style JSON declares no sources or layers, so the sources read below must come from
        // the state.
        map.setStyle(new Style.Builder().fromJson("{\"version\": 8, \"sources\": {}, \"layers\": []}"));
        // Draining the main looper lets the style load started by setStyle finish before getStyle
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Style style = map.getStyle();
        state.attach(style);
        state.addLayers(style);
        state.addSelectionLayers(style);
        state.refreshRoute();

        List<Feature> line = features(style, MapSourceState.ROUTE_SOURCE);
        assertEquals(1, line.size());
        assertEquals(2, ((LineString) line.get(0).geometry()).coordinates().size());
        List<Feature> stops = features(style, MapSourceState.ROUTE_STOPS_SOURCE);
        assertEquals("sule", stops.get(0).getStringProperty("stop_id"));
        Point ring = (Point) features(style, MapSourceState.SELECTION_SOURCE).get(0).geometry();
        // The selection ring sits at the selected stop's longitude, 96.159.
        assertEquals(96.159, ring.longitude(), 1e-9);

        state.selectedStopId = null;
        state.updateSelection();
        assertTrue(features(style, MapSourceState.SELECTION_SOURCE).isEmpty());
    }
}
