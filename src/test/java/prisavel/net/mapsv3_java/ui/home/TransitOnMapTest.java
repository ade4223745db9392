/*
 * Tests the home map's transit features under Robolectric against a small road graph and transit
 * database built on disk. The @Before method imports a one-way OSM file with GraphHopper into
 * files/maps/map-gh and writes a transit folder with metadata and an SQLite schedule. It then
 * hosts a bare HomeFragment and waits until routing, transit data and the map style are ready. The
 * tests switch modes, move or tap the map, or run RouteLoadTask on the fragment's background
 * executor. They then read the GeoJSON sources and the stop sheet. settle() has to run between
 * each step and its asserts.
 */
package prisavel.net.mapsv3_java.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.ChipGroup;
import com.graphhopper.reader.osm.GraphHopperOSM;
import com.graphhopper.routing.util.EncodingManager;

import app.nav.RoutingHelper;
import prisavel.net.mapsv3_java.R;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The map's transit: stops in view, the stop sheet, a route on the map. */
@RunWith(RobolectricTestRunner.class)
public class TransitOnMapTest {
    /**
     * Used for the files directory that both the graph and transit folders are written under.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private HomeFragment fragment;

    /**
     * A road with a bend (node 2) and bus route 36 along it (Sule, Middle, North; no shape), its
     * departures at Middle every 20 minutes each way and an "Express" service removed around
     * today; rail route CR (Central, Pagoda) with a shape, Central 170 m from Middle; bus route 9 from
     * North to Pagoda, off the road's map.
     */
    @Before
    public void start() throws Exception {
        // Clears the static routing instance, so the wait loop below only passes once
        // getInstance() has built a hopper from this test's graph.
        RoutingHelper.instance = null;
        // Node 2 at longitude 96.1570 lies west of both 96.1590 and 96.1600. A line through it can
        // only come from the road, never from joining stops straight.
        File osm = File.createTempFile("road", ".osm");
        Files.writeString(osm.toPath(), "<osm version=\"0.6\">"
                + "<node id=\"1\" lat=\"16.7750\" lon=\"96.1590\"/><node id=\"2\" lat=\"16.7775\" lon=\"96.1570\"/>"
                + "<node id=\"3\" lat=\"16.7800\" lon=\"96.1600\"/><node id=\"4\" lat=\"16.7850\" lon=\"96.1610\"/>"
                + "<way id=\"10\"><nd ref=\"1\"/><nd ref=\"2\"/><nd ref=\"3\"/><nd ref=\"4\"/>"
                + "<tag k=\"highway\" v=\"primary\"/></way></osm>");
        // Imports with car and foot encoders, then closes, so the files are on disk and unlocked
        // for the app to load.
        new GraphHopperOSM().setOSMFile(osm.getPath())
                .setGraphHopperLocation(new File(app.getFilesDir(), "maps/map-gh").getPath())
                .setEncodingManager(EncodingManager.create("car,foot")).importOrLoad().close();

        // The folder name doubles as the city id written in metadata.json.
        File dir = new File(app.getFilesDir(), "transit/rangoon_myanmar");
        dir.mkdirs();
        Files.writeString(new File(dir, "metadata.json").toPath(),
                "{\"schema_version\": \"2\", \"city_id\": \"rangoon_myanmar\"}");
        DateTimeFormatter day = DateTimeFormatter.BASIC_ISO_DATE;
        // Today is taken in the agency time zone the database declares. The express removals cover
        // the day before and after too, so a date boundary between zones still hits one of them.
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Yangon"));
        // try-with-resources closes the file before the fragment opens it.
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "transit.sqlite"), null)) {
            for (String sql : new String[]{
                    "CREATE TABLE metadata (key TEXT, value TEXT)",
                    "INSERT INTO metadata VALUES ('agency_timezone', 'Asia/Yangon')",
                    "CREATE TABLE routes (route_id TEXT, short_name TEXT, long_name TEXT, route_type INTEGER, color TEXT)",
                    "INSERT INTO routes VALUES ('r36', '36', 'Sule - North', 3, 'E53935'), ('CR', 'CR', 'Circle', 2, NULL), "
                            + "('r9', '9', 'North - Pagoda', 3, NULL)",
                    "CREATE TABLE route_variants (variant_id TEXT, route_id TEXT, direction_id INTEGER, rep_trip_id TEXT)",
                    "INSERT INTO route_variants VALUES ('r36_0', 'r36', 0, 't1'), ('r36_1', 'r36', 1, 't2'), "
                            + "('CR_0', 'CR', 0, 't3'), ('r9_0', 'r9', 0, 't4')",
                    "CREATE TABLE route_stops (variant_id TEXT, stop_id TEXT, seq INTEGER)",
                    "INSERT INTO route_stops VALUES ('r36_0', 'sule', 1), ('r36_0', 'middle', 2), ('r36_0', 'north', 3), "
                            + "('r36_1', 'north', 1), ('r36_1', 'middle', 2), ('r36_1', 'sule', 3), "
                            + "('CR_0', 'central', 1), ('CR_0', 'pagoda', 2), ('r9_0', 'north', 1), ('r9_0', 'pagoda', 2)",
                    "CREATE TABLE route_shapes (variant_id TEXT, polyline TEXT, source TEXT)",
                    "INSERT INTO route_shapes VALUES ('CR_0', 'gpleBos|iQg^wQ_Xg^', 'gtfs')",
                    "CREATE TABLE stops (stop_id TEXT, name TEXT, lat REAL, lon REAL, stop_type INTEGER, "
                            + "parent_station TEXT, stop_code TEXT)",
                    "INSERT INTO stops VALUES ('sule', 'Sule', 16.7750, 96.1590, 0, NULL, 'S1'), "
                            + "('middle', 'Middle', 16.7800, 96.1600, 0, NULL, 'M2'), "
                            + "('north', 'North', 16.7850, 96.1610, 0, NULL, 'N3'), "
                            + "('central', 'Central', 16.7812, 96.1590, 1, NULL, 'CR1'), "
                            + "('pagoda', 'Pagoda', 16.7900, 96.1700, 1, NULL, 'CR2')",
                    "CREATE TABLE stop_routes (stop_id TEXT, variant_id TEXT)",
                    "INSERT INTO stop_routes VALUES ('sule', 'r36_0'), ('sule', 'r36_1'), ('middle', 'r36_0'), "
                            + "('middle', 'r36_1'), ('north', 'r36_0'), ('north', 'r36_1'), ('central', 'CR_0'), "
                            + "('pagoda', 'CR_0')",
                    "CREATE TABLE service_calendars (service_id TEXT, monday INTEGER, tuesday INTEGER, "
                            + "wednesday INTEGER, thursday INTEGER, friday INTEGER, saturday INTEGER, sunday INTEGER, "
                            + "start_date TEXT, end_date TEXT)",
                    "INSERT INTO service_calendars VALUES ('daily', 1, 1, 1, 1, 1, 1, 1, '20200101', '20991231'), "
                            + "('express', 1, 1, 1, 1, 1, 1, 1, '20200101', '20991231')",
                    "CREATE TABLE service_calendar_dates (service_id TEXT, service_date TEXT, exception_type INTEGER)",
                    "INSERT INTO service_calendar_dates VALUES ('express', '" + today.minusDays(1).format(day) + "', 2), "
                            + "('express', '" + today.format(day) + "', 2), "
                            + "('express', '" + today.plusDays(1).format(day) + "', 2)",
                    "CREATE TABLE schedule_departure_groups (group_id INTEGER, route_id TEXT, stop_id TEXT, "
                            + "headsign TEXT, direction_id INTEGER)",
                    "INSERT INTO schedule_departure_groups VALUES (1, 'r36', 'middle', 'North', 0), "
                            + "(2, 'r36', 'middle', 'Sule', 1), (3, 'r36', 'middle', 'Express', 0)",
                    "CREATE TABLE schedule_group_departures (group_id INTEGER, service_id TEXT, departure_minutes BLOB)"}) {
                // Every statement is plain text; the departure blobs need bound parameters and
                // follow below.
                db.execSQL(sql);
            }
            String insert = "INSERT INTO schedule_group_departures VALUES (?, ?, ?)";
            // Group 1 (to North) leaves at 0, 20, 40 … minutes, and group 2 (to Sule) at 10, 30 ….
            // Group 3's express service has today removed (exception_type 2).
            db.execSQL(insert, new Object[]{1, "daily", everyTwentyMinutes(0)});
            db.execSQL(insert, new Object[]{2, "daily", everyTwentyMinutes(10)});
            db.execSQL(insert, new Object[]{3, "express", everyTwentyMinutes(5)});
        }

        // A plain FragmentActivity hosts the fragment alone, with no navigation graph around it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Up to twenty seconds of wall clock; each idle delivers what the loading threads posted.
        long end = System.currentTimeMillis() + 20_000;
        while ((RoutingHelper.getInstance().hopper == null || !fragment.hasTransitData() || fragment.mapStyle == null)
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        // Only transit data is asserted. If the hopper or style never came, the tests fail later
        // on their own asserts.
        assertTrue(fragment.hasTransitData());
    }

    /** Departure minutes of a service day, two bytes each (little end first). */
    private static byte[] everyTwentyMinutes(int offset) {
        // 72 departures twenty minutes apart span 1440 minutes, a whole day. With offset 10 the
        // last is 10 + 20·71 = 1430.
        byte[] blob = new byte[2 * 72];
        for (int index = 0; index < 72; index++) {
            int minute = offset + 20 * index;
            // Low byte first: minute 1420 (0x058C) is stored as 0x8C then 0x05.
            blob[2 * index] = (byte) minute;
            blob[2 * index + 1] = (byte) (minute >> 8);
        }
        return blob;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the background work and what it posts finish. */
    private void settle() throws Exception {
        // Each round blocks until an empty task submitted after earlier work has run on the
        // background executor, then runs 500 ms of main-looper time. Six rounds let replies that
        // start further background work finish too.
        for (int round = 0; round < 6; round++) {
            fragment.backgroundExecutor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
    }

    private List<Feature> features(String source) {
        // The cast assumes the named source is a GeoJsonSource in the loaded style.
        return ((GeoJsonSource) fragment.mapStyle.getSource(source)).querySourceFeatures(null);
    }

    private View sheet(int id) {
        // Views are looked up inside the stop sheet's own root, not the whole fragment.
        return fragment.stopBottomSheet.rootView.findViewById(id);
    }

    /**
     * Unlike isShown(), only each view's own visibility is checked. Any non-visible view ends the
     * walk, so hidden subtrees drop out of the result.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(index)));
            }
        }
        return texts;
    }

    @Test
    public void inBusModeTheStopsInViewShowWithTheirCodes() throws Exception {
        // Mode 1 is the bus mode these tests use; moving the camera then queries the stops in
        // view.
        HomeFragment.setTransitMode(fragment, 1);
        fragment.mapLibreMap.simulateGestureMove(new CameraPosition.Builder()
                .target(new LatLng(16.78, 96.16)).zoom(14).build());
        settle();

        List<Feature> stops = features("transit-stops-source");
        // Three of the five stops have stop_type 0 (Sule, Middle, North); the count matches them.
        assertEquals(3, stops.size());
        Feature middle = stops.stream().filter(stop -> stop.getStringProperty("stop_id").equals("middle"))
                .findFirst().get();
        assertEquals("M2", middle.getStringProperty("stop_code"));
        // Middle has a stop code, so it is flagged as having one to display.
        assertTrue(middle.getBooleanProperty("has_display_code"));
    }

    @Test
    public void aBusStopReplyForAModeLeftMeanwhileIsDropped() throws Exception {
        HomeFragment.setTransitMode(fragment, 1);
        fragment.mapLibreMap.simulateGestureMove(new CameraPosition.Builder()
                .target(new LatLng(16.78, 96.16)).zoom(14).build());
        // The bus chip is turned off before the stops in view come back.
        HomeFragment.setTransitMode(fragment, 0);
        settle();

        assertTrue(features("transit-stops-source").isEmpty());
        // The reply must leave neither the map source nor the fragment's stop map filled.
        assertTrue(fragment.visibleStopsById.isEmpty());
    }

    @Test
    public void aTappedStopOpensItsSheetAndARouteChipListsTheRouteAndItsDepartures() throws Exception {
        HomeFragment.setTransitMode(fragment, 1);
        fragment.mapLibreMap.simulateGestureMove(new CameraPosition.Builder()
                .target(new LatLng(16.78, 96.16)).zoom(14).build());
        settle();
        // The tap hits Middle's coordinates exactly.
        fragment.mapLibreMap.simulateClick(new LatLng(16.7800, 96.1600));
        settle();

        BottomSheetBehavior<View> behavior = fragment.stopBottomSheet.sheetBehavior;
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        assertEquals("Middle", ((TextView) sheet(R.id.stopName)).getText().toString());
        assertEquals("Bus stop · M2", ((TextView) sheet(R.id.stopType)).getText().toString());
        ChipGroup chips = (ChipGroup) sheet(R.id.stopRouteChips);
        // Middle has two variants of route 36 in stop_routes but one chip: chips are per route,
        // not per variant.
        assertEquals(1, chips.getChildCount());
        // Central station is nearby, with the walk there along the road.
        List<String> connections = texts(sheet(R.id.stopConnectionsSection));
        assertEquals(List.of("Stations nearby", "Show on map", "CR1", "Central"), connections.subList(0, 4));
        assertTrue(connections.get(4), connections.get(4).matches("\\d+ m walk"));
        sheet(R.id.stopConnectionsToggle).performClick();
        // The toggle puts the nearby stations on their own map source, Central's code first.
        assertEquals("CR1", features("transit-nearby-stops-source").get(0).getStringProperty("stop_code"));

        chips.getChildAt(0).performClick();
        settle();

        List<String> stops = texts(sheet(R.id.stopRouteStops));
        assertTrue(stops.toString(), stops.containsAll(List.of("Sule", "Middle", "North")));
        List<String> departures = texts(sheet(R.id.stopSchedule));
        // Groups 1 and 2 run daily; the express group's service is removed today, so its headsign
        // must not appear.
        assertEquals(departures.toString(), 8, departures.size());
        assertFalse(departures.contains("To Express"));
        // The route's line and stops are on the map.
        assertEquals(3, features("transit-route-stops-source").size());
        // Picking the chip also draws route 36 on the map: its line and its three stops.
        assertNotNull(features("transit-route-source").get(0).geometry());
    }

    @Test
    public void aTappedBusPoiOpensItsStopAndATapOnAnEmptySpotClosesIt() throws Exception {
        // A bus icon feature a few metres from Middle is written into the POI source; tapping it
        // must resolve to the nearby stop.
        Feature poi = Feature.fromGeometry(Point.fromLngLat(96.1601, 16.7801));
        poi.addStringProperty("title", "Middle");
        poi.addStringProperty("icon", "poi-bus");
        ((GeoJsonSource) fragment.mapStyle.getSource(HomeFragment.POI_SOURCE)).setGeoJson(poi);
        fragment.mapLibreMap.simulateClick(new LatLng(16.7801, 96.1601));
        settle();
        assertEquals("Middle", ((TextView) sheet(R.id.stopName)).getText().toString());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, fragment.stopBottomSheet.sheetBehavior.getState());

        // A spot with no stop or POI closes the sheet and drops a location marker at the tapped
        // point.
        fragment.mapLibreMap.simulateClick(new LatLng(16.79, 96.17));
        settle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, fragment.stopBottomSheet.sheetBehavior.getState());
        Feature marker = features(HomeFragment.MARKER_SOURCE).get(0);
        assertEquals("poi-location", marker.getStringProperty("icon"));
        assertEquals(16.79, ((Point) marker.geometry()).latitude(), 1e-9);
    }

    @Test
    public void aPickedRouteIsDrawnFromItsShapeElseAlongTheRoadElseStraightAndGetsItsSheet() throws Exception {
        // Rail route CR has a shape: its points are the line.
        fragment.backgroundExecutor.execute(new app.home.listeners.RouteLoadTask(fragment, "CR", null, false));
        settle();
        LineString line = (LineString) features("transit-route-source").get(0).geometry();
        // For CR the line is read from the stored shape, so its point count and middle latitude
        // come from there, not from its two stops.
        assertEquals(3, line.coordinates().size());
        assertEquals(16.786, line.coordinates().get(1).latitude(), 1e-9);

        // Bus route 36 has none: the line follows the road, through its bend, and the sheet lists its stops.
        fragment.backgroundExecutor.execute(new app.home.listeners.RouteLoadTask(fragment, "r36", null, true));
        settle();
        line = (LineString) features("transit-route-source").get(0).geometry();
        // Only a road-following line can pass node 2's longitude, since the stops of route 36 lie
        // between 96.1590 and 96.1610.
        assertTrue(line.coordinates().stream().anyMatch(point -> Math.abs(point.longitude() - 96.1570) < 1e-6));
        assertEquals(3, features("transit-route-stops-source").size());
        androidx.fragment.app.DialogFragment routeSheet = (androidx.fragment.app.DialogFragment)
                fragment.getChildFragmentManager().findFragmentByTag("transit_route_sheet");
        // texts() walks the whole dialog from the title's root view, so the list holds every
        // visible text in the sheet, in order.
        assertEquals(List.of("Route 36", "Sule - North", "To North", "To Sule", "1. Sule", "2. Middle", "3. North"),
                texts(routeSheet.getDialog().findViewById(R.id.routeSheetTitle).getRootView()));

        // Bus route 9 leaves the road's map: straight from stop to stop.
        fragment.backgroundExecutor.execute(new app.home.listeners.RouteLoadTask(fragment, "r9", null, false));
        settle();
        line = (LineString) features("transit-route-source").get(0).geometry();
        assertEquals(List.of(16.785, 16.79), line.coordinates().stream().map(Point::latitude).toList());
    }
}
