/*
 * Robolectric tests of HomeFragment that add a fresh fragment to a FragmentActivity and drive it
 * through the shadowed main looper, LocationManager, permissions and preferences. The start helper
 * commits the fragment and blocks until its map style is set, so any test using it reads a loaded
 * style. The last test skips start to check work handed over before the style exists. Location
 * tests grant the permission and enable GPS before starting, then feed positions through fix,
 * which advances the looper clock before each fix and drains the looper after it. Map contents are
 * read back from the style's GeoJSON sources and layer properties.
 */
package prisavel.net.mapsv3_java.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.graphhopper.PathWrapper;
import com.graphhopper.reader.osm.GraphHopperOSM;
import com.graphhopper.routing.util.EncodingManager;
import com.graphhopper.util.PointList;

import app.nav.RoutingHelper;
import geo.GeoPoint;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import prisavel.net.mapsv3_java.ui.dashboard.PlannerFixture;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The application context shared with the fragment: its shadow grants permissions, and its
     * files directory receives the copied map and data.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set by start, or directly in the last test, so that permission and intent-sender requests
     * can be read from its shadow.
     */
    private FragmentActivity activity;

    @Before
    public void resetRouting() {
        // The routing helper lives in a static field, so clearing it before each test keeps one
        // test's graph or loading state out of the next.
        RoutingHelper.instance = null;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock, where location
        // callbacks and style loads post their work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeFragment start(Bundle arguments) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(arguments);
        // commitNow attaches the fragment synchronously, so its views exist on return even though
        // the map does not yet.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The first start copies the bundled map off the main thread; the map loads once it is there.
        PlannerFixture.await(() -> fragment.mapStyle != null);
        // Returns only once mapStyle is non-null, so callers can query sources and layers straight
        // away.
        return fragment;
    }

    private LocationManager locationManager() {
        return app.getSystemService(LocationManager.class);
    }

    private void allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the permission this is the state in which tests expect following; the location-off
        // test switches location off again after this call.
        shadowOf(locationManager()).setLocationEnabled(true);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix
        // carries current times rather than zero.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** A new fix, after the update interval. */
    private void fix(double latitude, double longitude) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(locationManager()).simulateLocation(location(latitude, longitude));
        // Drains what the update posted, so the symbol and camera have moved before the caller
        // asserts.
        idle();
    }

    private static Feature only(Style style, String source) {
        // A null filter returns every feature of the source; the size check makes a second feature
        // fail the test instead of being ignored.
        List<Feature> features = ((GeoJsonSource) style.getSource(source)).querySourceFeatures(null);
        assertEquals(1, features.size());
        return features.get(0);
    }

    private static Object paint(Style style, String layer, String property) {
        // The raw property value is returned and compared with equals, not parsed.
        return style.getLayer(layer).getProperty(property).value;
    }

    @Test
    public void theMapOpensOnTheRegionWithItsThemeAndStaysInIt() {
        // The theme is stored under the key "reply" before start, so the map opens in it; the
        // expected name "NIGHT" shows the lowercase value is accepted.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("reply", "night").commit();
        HomeFragment fragment = start(null);

        // The first start copies the bundled map into the app's files and loads it from there.
        assertTrue(new File(app.getFilesDir(), "maps/rangoon_myanmar/rangoon_myanmar.pmtiles").isFile());
        Style style = fragment.mapLibreMap.getStyle();
        assertEquals("file://" + new File(app.getFilesDir(), "maps/rangoon_myanmar/style.json").getAbsolutePath(),
                style.getUri());
        assertEquals("NIGHT", fragment.mapThemeName);
        // The test checks only that the night background differs from this value, not which colour
        // it is.
        assertFalse("#f8f4f0".equals(paint(style, "background", "background-color")));
        assertNotNull(style.getImage("poi-bus"));
        assertNotNull(style.getLayer("maplibre-home-location-layer"));

        // Without a target or a fix the camera shows the middle of the region; it can't leave it.
        CameraPosition camera = fragment.mapLibreMap.getCameraPosition();
        assertEquals(12.0, camera.zoom, 1e-9);
        // The region's latitude span is 16.3 to 17.25, so the middle is (16.3 + 17.25) / 2 =
        // 16.775.
        assertEquals((16.3 + 17.25) / 2, camera.target.getLatitude(), 1e-6);
        assertEquals(8.0, fragment.mapLibreMap.getMinZoomLevel(), 1e-9);
        fragment.mapLibreMap.moveCamera(org.maplibre.android.camera.CameraUpdateFactory.newLatLngZoom(
                new LatLng(20.0, 100.0), 3));
        camera = fragment.mapLibreMap.getCameraPosition();
        // A request for latitude 20 at zoom 3 is clamped: the target stops at the northern bound
        // 17.25 and the zoom rises to the minimum of 8.
        assertEquals(17.25, camera.target.getLatitude(), 1e-6);
        assertEquals(8.0, camera.zoom, 1e-9);
    }

    @Test
    public void aPinFromAGuideIsTheCamerasTarget() {
        Bundle pin = new Bundle();
        // The pin-drop flag and end coordinates in the arguments become both the camera target and
        // a marker.
        pin.putBoolean("isForPinDrop", true);
        pin.putDouble("end_lat", 16.8);
        pin.putDouble("end_lon", 96.15);
        HomeFragment fragment = start(pin);
        // Advances the looper clock one second so timed camera work has run before the position is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        CameraPosition camera = fragment.mapLibreMap.getCameraPosition();
        assertEquals(16.8, camera.target.getLatitude(), 1e-6);
        assertEquals(17.0, camera.zoom, 1e-9);
        Feature marker = only(fragment.mapStyle, HomeFragment.MARKER_SOURCE);
        // The marker's icon property names the style image it is drawn with.
        assertEquals("poi-location", marker.getStringProperty("icon"));
    }

    @Test
    public void aFixInTheRegionIsFollowedUntilTheMapIsDragged() {
        allowLocation();
        // A last known fix inside the region is set before start, so the fragment has a position
        // without waiting for an update.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(16.78, 96.16));
        HomeFragment fragment = start(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The last fix: the symbol is there and the camera is close on it.
        assertTrue(fragment.followingLocation);
        Point symbol = (Point) only(fragment.mapStyle, "maplibre-home-location-source").geometry();
        assertEquals(16.78, symbol.latitude(), 1e-9);
        CameraPosition camera = fragment.mapLibreMap.getCameraPosition();
        assertEquals(16.78, camera.target.getLatitude(), 1e-6);
        assertEquals(17.0, camera.zoom, 1e-9);

        // Updates move both.
        fix(16.785, 96.165);
        // The camera target has moved to the update's latitude of 16.785.
        assertEquals(16.785, fragment.mapLibreMap.getCameraPosition().target.getLatitude(), 1e-6);

        // A drag stops following: the next fix moves the symbol, not the camera.
        fragment.mapLibreMap.simulateGestureMove(new CameraPosition.Builder()
                .target(new LatLng(16.9, 96.2)).zoom(15).build());
        // simulateGestureMove counts as a user move and clears followingLocation at once.
        assertFalse(fragment.followingLocation);
        fix(16.79, 96.17);
        symbol = (Point) only(fragment.mapStyle, "maplibre-home-location-source").geometry();
        assertEquals(16.79, symbol.latitude(), 1e-9);
        // The camera stays at the dragged 16.9 while the symbol is now at 16.79.
        assertEquals(16.9, fragment.mapLibreMap.getCameraPosition().target.getLatitude(), 1e-6);

        // The my-location button follows again, from the last fix.
        fragment.myLocationButton.performClick();
        // The return to the last fix is given a second of looper time, as the pin was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(fragment.followingLocation);
        assertEquals(16.79, fragment.mapLibreMap.getCameraPosition().target.getLatitude(), 1e-6);

        // A fix outside the region leaves the symbol where it was.
        fix(13.75, 100.5);
        symbol = (Point) only(fragment.mapStyle, "maplibre-home-location-source").geometry();
        // Latitude 13.75 is south of the region's bound of 16.3, so the symbol still reads 16.79.
        assertEquals(16.79, symbol.latitude(), 1e-9);
    }

    @Test
    public void theLocationPermissionIsAskedForAndAllowingItStartsFollowing() {
        // Location is on but the permission is not granted, so start leads to a permission request
        // instead of following.
        shadowOf(locationManager()).setLocationEnabled(true);
        HomeFragment fragment = start(null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        assertFalse(fragment.followingLocation);

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // new int[1] holds a single 0, which is PackageManager.PERMISSION_GRANTED, for the single
        // requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[1]);
        // Runs the follow that the permission result starts.
        idle();
        assertTrue(fragment.followingLocation);
    }

    @Test
    public void withLocationOffTheSettingsScreenIsOffered() {
        allowLocation();
        // Switched off after allowLocation, so the permission stays granted and only the location
        // switch is missing.
        shadowOf(locationManager()).setLocationEnabled(false);
        HomeFragment fragment = start(null);

        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        // A PendingIntent built here for the same settings intent yields a sender equal to the
        // fragment's, so the assertion checks which screen is offered.
        PendingIntent settings = PendingIntent.getActivity(app, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        assertEquals(settings.getIntentSender(), request.intentSender);
        assertFalse(fragment.followingLocation);
    }

    @Test
    public void theCompassShowsTheBearingAndTurnsTheMapNorth() {
        HomeFragment fragment = start(null);
        MapLibreMap map = fragment.mapLibreMap;
        map.simulateGestureMove(new CameraPosition.Builder().target(new LatLng(16.8, 96.15))
                .zoom(14).bearing(30).tilt(70).build());

        assertEquals(View.VISIBLE, fragment.compassView.getVisibility());
        // The compass rotation is the negated bearing: a bearing of 30 gives -30 degrees.
        assertEquals(-30f, fragment.compassView.getRotation(), 1e-3);

        fragment.compassView.performClick();
        // The reset to north gets a second of looper time before the camera is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CameraPosition camera = map.getCameraPosition();
        assertEquals(0.0, camera.bearing, 1e-9);
        // After the reset the tilt is expected at 60 although 70 was requested.
        assertEquals(60.0, camera.tilt, 1e-9);
        assertEquals(14.0, camera.zoom, 1e-9);
        // At bearing 0 the compass is hidden again.
        assertFalse(fragment.compassView.isShown());
    }

    @Test
    public void aThemeChangeRecoloursTheShownMapAtOnce() {
        HomeFragment fragment = start(null);
        Style style = fragment.mapLibreMap.getStyle();
        // Read under the default theme, to compare with after the change.
        Object standard = paint(style, "background", "background-color");

        // No looper idling follows, so the recolouring must happen while commit notifies
        // preference listeners.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("reply", "GREY").commit();

        assertEquals("GREY", fragment.mapThemeName);
        assertFalse(standard.equals(paint(style, "background", "background-color")));
    }

    @Test
    public void theFirstStartCopiesTheBundledDataAndLoadsTheGraph() throws Exception {
        // A graph and a transit pack the user has put in the app's files.
        File graph = new File(app.getFilesDir(), "maps/map-gh");
        File osm = File.createTempFile("yangon", ".osm");
        try (InputStream in = getClass().getResourceAsStream("/home/yangon.osm")) {
            Files.copy(in, osm.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Imports the OSM excerpt with car and foot encoders into maps/map-gh and closes it,
        // leaving a graph on disk for the fragment to load.
        new GraphHopperOSM().setOSMFile(osm.getPath()).setGraphHopperLocation(graph.getPath())
                .setEncodingManager(EncodingManager.create("car,foot")).importOrLoad().close();
        File pack = new File(app.getFilesDir(), "transit/rangoon_myanmar/transit.sqlite");
        pack.getParentFile().mkdirs();
        // An empty database file is enough for the transit repository to open the city in
        // transit/rangoon_myanmar.
        SQLiteDatabase.openOrCreateDatabase(pack, null).close();

        HomeFragment fragment = start(null);
        // Polls for up to 20 seconds; loading runs off the main thread and posts back, so each 50
        // ms sleep is followed by draining the looper.
        long end = System.currentTimeMillis() + 20_000;
        RoutingHelper routing = RoutingHelper.getInstance();
        while ((routing.loading || routing.hopper == null
                || fragment.transitRepository.getOpenedCityId() == null) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }

        // The POI database template is copied into the graph folder.
        assertTrue(new File(graph, "poi_database_template_2.db").isFile());
        // The copy records 461 under this key; the default 0 would show it never ran.
        assertEquals(461, PreferenceManager.getDefaultSharedPreferences(app)
                .getInt("LAST_MAP_UPDATED_APP_VERSION", 0));
        assertNotNull(routing.hopper);
        // A graph that really loaded has nodes.
        assertTrue(routing.hopper.getGraphHopperStorage().getNodes() > 0);
        assertEquals("rangoon_myanmar", fragment.transitRepository.getOpenedCityId());
    }

    @Test
    public void aRouteAndATrailHandedOverBeforeTheStyleLoadedAreDrawnWhenItLoads() {
        // Start is not used here because it would wait for the style, and this test needs the
        // style absent.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The map and its style come on later looper turns.
        assertNull(fragment.mapStyle);
        PointList points = new PointList();
        points.add(16.78, 96.16);
        fragment.drawRoute(new PathWrapper().setPoints(points), new GeoPoint(16.77, 96.15),
                new GeoPoint(16.79, 96.17), "foot");
        // Set directly, as a trail waiting for the style to load.
        fragment.pendingTrail = new ArrayList<>(Arrays.asList(new GeoPoint(16.8, 96.1), new GeoPoint(16.81, 96.11)));
        idle();

        LineString route = (LineString) only(fragment.mapStyle, HomeFragment.ROUTE_SOURCE).geometry();
        // One path point plus the start and end gives three coordinates, with the end at 16.79
        // last.
        assertEquals(3, route.coordinates().size());
        assertEquals(16.79, route.coordinates().get(2).latitude(), 1e-9);
        LineString trail = (LineString) only(fragment.mapStyle, HomeFragment.TRAIL_SOURCE).geometry();
        assertEquals(2, trail.coordinates().size());
        // Drawing clears pendingTrail, so the trail is not drawn a second time.
        assertNull(fragment.pendingTrail);
    }
}
