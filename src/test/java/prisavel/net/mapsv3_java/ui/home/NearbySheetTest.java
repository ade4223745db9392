/*
 * Tests the home map's nearby sheet, a place's guide text and the routes started from it, driving
 * the real MainActivity under Robolectric. The @Before method fills the poi and wikivoyage_en
 * tables through the app's database. start() then grants location, optionally plants a last known
 * fix and launches the app. Each test taps the map or buttons and asserts on the fragment's views,
 * map sources and nav arguments. The tests keep advancing the main looper through settle() or
 * await(), because query replies arrive there.
 */
package prisavel.net.mapsv3_java.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import com.lapism.searchview.SearchView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.geojson.Point;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prisavel.net.mapsv3_java.MainActivity;
import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.dashboard.PlannerFixture;

/** The map's nearby sheet, a place's guide text and routes started from the map, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class NearbySheetTest {
    /**
     * Context for permission grants, the location manager, launch intents and string lookups.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set by start(); home() and navController() read it, so they only work after start() has run.
     */
    private MainActivity activity;

    /** Two stations and two cafés near (16.7803, 96.1596), one of each far off, and two sights. */
    @Before
    public void places() {
        // The database lives in MapsApplication across tests, so both tables are emptied first and
        // only the rows below exist.
        SupportSQLiteDatabase db = MapsApplication.DatabaseProvider.get().getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM poi");
        db.execSQL("DELETE FROM wikivoyage_en");
        // Columns follow the INSERT below: id, name, lat, lon, amenity, railway, public_transport,
        // tourism, wikidata. Sule Bus Station has only public_transport set, and Noodle Corner is
        // a restaurant, yet each is listed below.
        Object[][] rows = {
                {"n1", "Central Station", 16.7812, 96.1590, null, "station", "station", null, null},
                {"n2", "Sule Bus Station", 16.7790, 96.1605, null, null, "station", null, null},
                {"n3", "Far Station", 16.7900, 96.1600, null, "station", "station", null, null},
                {"n4", "Lucky Tea House", 16.7805, 96.1603, "cafe", null, null, null, null},
                {"n5", "Noodle Corner", 16.7795, 96.1590, "restaurant", null, null, null, null},
                {"n6", "Far Cafe", 16.7840, 96.1600, "cafe", null, null, null, null},
                {"n7", "Sule Pagoda", 16.7801, 96.1602, null, null, null, "attraction", "Q123"},
                {"n8", "Old Museum", 16.7798, 96.1598, null, null, null, "museum", "Q999"},
        };
        for (Object[] row : rows) {
            db.execSQL("INSERT INTO poi (osm_id, name, lat, lon, amenity, railway, public_transport, tourism, wikidata)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", row);
        }
        // Only Q123 (Sule Pagoda) gets an article; Old Museum's Q999 matches none, which the
        // second test relies on.
        db.execSQL("INSERT INTO wikivoyage_en (article, type, title, wikidata, latitude, longitude, description)"
                + " VALUES ('Yangon', 'see', 'Sule Pagoda', 'Q123', 16.7801, 96.1602, 'A golden pagoda downtown.')");
    }

    /** The app from its launcher, allowed the location, with the device at (16.78, 96.16) or no fix yet. */
    private HomeFragment start(boolean withFix) throws InterruptedException {
        // Permission, location and the GPS provider are all enabled before launch, so the fragment
        // sees location available from its first start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With no fix planted, the provider has no last known location until a test simulates one.
        if (withFix) {
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix());
        }
        // The launcher intent starts MainActivity as a user would, with its nav graph and start
        // destination.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // The map style loads asynchronously; sources and layers the tests query exist only once
        // mapStyle is set.
        await(() -> home().mapStyle != null);
        return home();
    }

    /**
     * Both the wall clock and the elapsed-realtime clock are stamped from now, so the fix carries
     * no age.
     */
    private static Location fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(16.78);
        fix.setLongitude(96.16);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /**
     * Looked up on each call, because navigating can replace the primary fragment of the nav host.
     */
    private HomeFragment home() {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NavController navController() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
    }

    /**
     * Runs every main-looper task due within the next 500 ms of looper time, including delayed
     * posts.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Background queries answer on the main thread: it runs until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The bound is ten seconds of wall clock. The sleep gives background threads time, and
        // settle() delivers what they posted. The final assert fails the test on timeout.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The shown texts of the views with the id under the view, in order. */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check in the loop condition lets leaf views end the recursion without a
        // separate branch.
        for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(index), id));
        }
        return texts;
    }

    @Test
    public void aTappedPointListsStationsAndPlacesNearestFirstAndWalksToOne() throws Exception {
        HomeFragment home = start(true);
        // The tapped point lies within a few metres of the two nearest stations and cafés, while
        // Far Station (about 16.79) and Far Cafe (16.784) must stay out of the lists.
        home.mapLibreMap.simulateClick(new LatLng(16.7803, 96.1596));
        await(() -> home.nearbyPlacesSection.isShown());
        assertEquals(List.of("Central Station", "Sule Bus Station"), texts(home.nearbyTransportList, R.id.nearbyName));
        assertEquals(List.of("160 m", "234 m"), texts(home.nearbyTransportList, R.id.nearbyWalkButton));
        assertEquals(List.of("Lucky Tea House", "Noodle Corner"), texts(home.nearbyPlacesList, R.id.nearbyName));

        // One section's places are on the map at a time.
        home.nearbyTransportToggle.performClick();
        settle();
        assertEquals(2, home.nearbyPoiLayer.source.querySourceFeatures(null).size());
        home.nearbyPlacesToggle.performClick();
        settle();
        // Showing places takes the stations off the map and resets the transport toggle's label.
        assertEquals(app.getString(R.string.transit_show_on_map), home.nearbyTransportToggle.getText().toString());
        assertEquals(app.getString(R.string.transit_hide_from_map), home.nearbyPlacesToggle.getText().toString());
        assertEquals("Lucky Tea House", home.nearbyPoiLayer.source.querySourceFeatures(null).get(0).getStringProperty("label"));
        // A second tap on the same toggle clears the layer entirely.
        home.nearbyPlacesToggle.performClick();
        settle();
        assertTrue(home.nearbyPoiLayer.source.querySourceFeatures(null).isEmpty());

        // A row takes the map to its place; its walk button plans a walk there from the point.
        View central = home.nearbyTransportList.getChildAt(0);
        // A row tap centres the camera on the row's place at zoom 17.
        central.performClick();
        settle();
        CameraPosition camera = home.mapLibreMap.getCameraPosition();
        assertEquals(16.7812, camera.target.getLatitude(), 1e-6);
        assertEquals(17.0, camera.zoom, 1e-9);
        central.findViewById(R.id.nearbyWalkButton).performClick();
        settle();
        // The walk starts from the tapped point (16.7803), not from the device fix (16.78), and
        // ends at the row's place.
        assertEquals(R.id.navigation_download_maps, navController().getCurrentDestination().getId());
        Bundle trip = navController().getCurrentBackStackEntry().getArguments();
        assertEquals("foot", trip.getString("route_mode"));
        assertEquals(16.7803, trip.getDouble("start_lat"), 0.0);
        assertEquals("Central Station", trip.getString("end_text"));
        assertEquals(16.7812, trip.getDouble("end_lat"), 0.0);
        assertEquals(96.1590, trip.getDouble("end_lon"), 0.0);
    }

    @Test
    public void aPlaceWithAGuideArticleShowsItsTextAndOpensItElseAToastSaysSo() throws Exception {
        HomeFragment home = start(true);
        // The tourism chip lists the two rows with a tourism tag: Sule Pagoda and Old Museum.
        home.tourismChip.performClick();
        await(() -> home.placeAdapter.getItemCount() == 2);

        // Old Museum has a Wikidata id but no article: its row's guide button says so.
        View museum = home.resultsList.getChildAt(texts(home.resultsList, R.id.placeName).indexOf("Old Museum"));
        museum.findViewById(R.id.directionsButton).performClick();
        await(() -> app.getString(R.string.wikivoyage_not_found).equals(ShadowToast.getTextOfLatestToast()));
        // Tapping the museum's own point opens its sheet. Having no article, it shows neither the
        // description nor the article button.
        home.mapLibreMap.simulateClick(new LatLng(16.7798, 96.1598));
        await(() -> home.nearbyTransportSection.isShown());
        assertEquals("Old Museum", home.nearbyTitle.getText().toString());
        assertFalse(home.poiDescription.isShown());
        assertFalse(home.poiArticleButton.isShown());

        // Sule Pagoda's wikidata matches the stored article, so its description and button appear.
        // The button opens the article by its title.
        home.mapLibreMap.simulateClick(new LatLng(16.7801, 96.1602));
        await(() -> home.poiArticleButton.isShown());
        assertEquals("Sule Pagoda", home.nearbyTitle.getText().toString());
        assertEquals("A golden pagoda downtown.", home.poiDescription.getText().toString());
        home.poiArticleButton.performClick();
        settle();
        assertEquals(R.id.articleDetailsFragment, navController().getCurrentDestination().getId());
        assertEquals("Sule Pagoda", navController().getCurrentBackStackEntry().getArguments().getString("title"));
    }

    @Test
    public void aGuidesPinShowsThePlaceWhoseRoutesWaitForAFix() throws Exception {
        // A graph in the app's files, its first-start copy done, for the planner to route on.
        PlannerFixture.placeData(false);
        // Marks the map data as current, so start-up does not treat it as needing an update.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(HomeFragment.MAP_UPDATED_KEY, HomeFragment.MAP_DATA_VERSION).commit();
        // No fix at launch: routing from the current location must wait.
        start(false);
        Bundle pin = new Bundle();
        pin.putBoolean("isForPinDrop", true);
        pin.putString("end_text", "Sule Pagoda");
        pin.putDouble("end_lat", 16.7801);
        pin.putDouble("end_lon", 96.1602);
        // A pin-drop bundle like the one a guide's pin sends; the map shows the place and places
        // its marker there.
        navController().navigate(R.id.mapFragment, pin);
        settle();
        HomeFragment home = home();
        await(() -> home.poiArticleButton.isShown() && home.nearbyTransportSection.isShown());
        assertEquals("Sule Pagoda", home.nearbyTitle.getText().toString());
        Point marker = (Point) home.markerSource.querySourceFeatures(null).get(0).geometry();
        assertEquals(16.7801, marker.latitude(), 1e-9);

        // Without a fix the foot button only toasts, and the map stays the current destination.
        home.poiFootButton.performClick();
        assertEquals(app.getString(R.string.location_not_ready), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.navigation_maps, navController().getCurrentDestination().getId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The fix reaches the location listeners; the bike route can then start from it, at 16.78.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix());
        settle();
        home.poiBikeButton.performClick();
        settle();
        assertEquals(R.id.navigation_download_maps, navController().getCurrentDestination().getId());
        Bundle trip = navController().getCurrentBackStackEntry().getArguments();
        assertEquals("bike", trip.getString("route_mode"));
        assertEquals(app.getString(R.string.current_location), trip.getString("start_text"));
        assertEquals(16.78, trip.getDouble("start_lat"), 0.0);
        assertEquals("Sule Pagoda", trip.getString("end_text"));
        assertEquals(96.1602, trip.getDouble("end_lon"), 0.0);
        // The planner's fields show the names once it applies the trip.
        SearchView source = activity.findViewById(R.id.search_source);
        SearchView destination = activity.findViewById(R.id.search_destination);
        await(() -> "Sule Pagoda".equals(destination.getText()));
        assertEquals(app.getString(R.string.current_location), source.getText());
    }
}
