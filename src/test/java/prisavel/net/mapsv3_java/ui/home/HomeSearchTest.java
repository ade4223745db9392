/*
 * Robolectric tests of HomeFragment's searching that seed the app's poi table with five fixed
 * places before each test. open grants location and sets a last fix at 16.78, 96.16 before adding
 * the fragment, and start also waits for the map style. All distances in the assertions are
 * measured from that fix. Queries answer on the main looper after background work, so assertions
 * go through await, which sleeps and advances the looper until a condition holds or ten seconds
 * pass. The view helpers walk the view tree and read only shown TextViews by id, so hidden rows
 * never count.
 */
package prisavel.net.mapsv3_java.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Point;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.R;

/** The map's search, its history, the category chips and the result list, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void places() {
        // The poi table is reached through the app's database provider; deleting all rows first
        // keeps places from earlier tests out of the counts.
        SupportSQLiteDatabase db = MapsApplication.DatabaseProvider.get().getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM poi");
        // Each row sets exactly one of amenity, highway and tourism, which the chips, icons and
        // subtitles read as the place's kind; Far Fuel is the only name without "Sule".
        Object[][] rows = {
                {"n1", "Sule Fuel", 16.7805, 96.1603, "fuel", null, null},
                {"n2", "Sule Cafe", 16.7790, 96.1600, "cafe", null, null},
                {"n3", "Far Fuel", 16.7900, 96.1700, "fuel", null, null},
                {"n4", "Sule", 16.7801, 96.1598, null, "bus_stop", null},
                {"n5", "Sule Pagoda", 16.7749, 96.1588, null, null, "attraction"},
        };
        for (Object[] row : rows) {
            // The row array fills the seven placeholders in column order.
            db.execSQL("INSERT INTO poi (osm_id, name, lat, lon, amenity, highway, tourism) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    row);
        }
    }

    /** The map tab with the device at (16.78, 96.16), followed at zoom 17. */
    private HomeFragment start() throws InterruptedException {
        HomeFragment fragment = open();
        // Unlike open, start returns only once the style exists.
        await(() -> fragment.mapStyle != null);
        return fragment;
    }

    /** The map tab just opened: its map comes on later turns of the main looper. */
    private HomeFragment open() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(16.78);
        fix.setLongitude(96.16);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The fix that both the camera follow and every distance below start from.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void settle() {
        // Advances the main looper clock by 500 ms, running tasks that fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Background queries answer on the main thread: it runs until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A ten-second wall-clock limit; the final assertTrue fails the test if the condition
        // never held.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // The sleep gives background threads time; settle then delivers what they posted.
            Thread.sleep(20);
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static EditText field(View view) {
        // Depth-first search that returns the first EditText found, or null when the tree has
        // none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                EditText field = field(((ViewGroup) view).getChildAt(index));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /** The shown texts of the views with the id under the view, in order. */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        collect(view, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // isShown also checks ancestors, so a hidden view and its whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                collect(((ViewGroup) view).getChildAt(index), id, texts);
            }
        }
    }

    private static View row(View list, String title) {
        for (int index = 0; index < ((ViewGroup) list).getChildCount(); index++) {
            View row = ((ViewGroup) list).getChildAt(index);
            // A row matches when a shown suggestion text under it equals the title exactly.
            if (texts(row, R.id.v_search_suggestion).contains(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static List<Feature> features(HomeFragment fragment, String source) {
        // A null filter returns every feature of the source.
        return ((GeoJsonSource) fragment.mapStyle.getSource(source)).querySourceFeatures(null);
    }

    @Test
    public void typingANameListsMyLocationThenItsPlacesNearestFirst() throws Exception {
        HomeFragment fragment = start();
        EditText field = field(fragment.searchView);
        field.requestFocus();

        // An empty text with focus offers only the My location entry.
        field.setText("");
        settle();
        assertEquals(List.of("My location"), texts(fragment.searchView, R.id.v_search_suggestion));

        field.setText("sule");
        // Five rows means My location plus the four places with "Sule" in their names.
        await(() -> texts(fragment.searchView, R.id.v_search_suggestion).size() == 5);
        // The exact name first, then the names it begins, each nearest first; a row tells the
        // place's kind and distance.
        assertEquals(List.of("My location", "Sule", "Sule Fuel", "Sule Cafe", "Sule Pagoda"),
                texts(fragment.searchView, R.id.v_search_suggestion));
        // My location has no shown subtitle, so there are four; Sule at 16.7801, 96.1598 is about
        // 11 m north and 21 m west of the fix, about 24 m in all.
        assertEquals(List.of("bus stop · 24 m", "fuel · 64 m", "cafe · 111 m", "attraction · 579 m"),
                texts(fragment.searchView, R.id.v_search_subtitle));
    }

    @Test
    public void aPickedPlaceGetsAMarkerAndComesBackFromTheHistory() throws Exception {
        HomeFragment fragment = start();
        EditText field = field(fragment.searchView);
        field.requestFocus();
        field.setText("cafe");
        // The search view's second child holds the suggestion rows.
        View list = ((ViewGroup) fragment.searchView).getChildAt(1);
        await(() -> texts(list, R.id.v_search_suggestion).contains("Sule Cafe"));

        row(list, "Sule Cafe").performClick();
        settle();
        Point marker = (Point) features(fragment, HomeFragment.MARKER_SOURCE).get(0).geometry();
        assertEquals(16.7790, marker.latitude(), 1e-9);
        CameraPosition camera = fragment.mapLibreMap.getCameraPosition();
        assertEquals(16.7790, camera.target.getLatitude(), 1e-6);
        // Picking a place puts the marker and the camera on it at zoom 17, writes its name into
        // the field and hides the list.
        assertEquals(17.0, camera.zoom, 1e-9);
        assertEquals("Sule Cafe", field.getText().toString());
        assertFalse(list.isShown());

        // Next time the history offers it first; picking it searches the text again.
        field.requestFocus();
        field.setText("Sule C");
        await(() -> texts(list, R.id.v_search_suggestion).size() > 2);
        // The history entry comes before My location and the search results.
        assertEquals("Sule Cafe", texts(list, R.id.v_search_suggestion).get(0));
        // An empty prefix returns the newest entries, up to five; one pick gives one entry.
        assertEquals(List.of("Sule Cafe"), fragment.viewportState.searchHistory.find("", 5));

        // A submitted text goes to its first named place.
        field.setText("pagoda");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> Math.abs(fragment.mapLibreMap.getCameraPosition().target.getLatitude() - 16.7749) < 1e-6);
        // Newest first: the submitted Sule Pagoda comes before the earlier pick.
        assertEquals(List.of("Sule Pagoda", "Sule Cafe"), fragment.viewportState.searchHistory.find("", 5));

        // A text with a bar in it, and fewer fields than a picked place's, searches its first part.
        field.setText("cafe|sule");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The camera ends at 16.7790, Sule Cafe's latitude, a match for "cafe".
        await(() -> Math.abs(fragment.mapLibreMap.getCameraPosition().target.getLatitude() - 16.7790) < 1e-6);
    }

    @Test
    public void aCategoryChipListsOnlyItsPlacesInTheVisibleArea() throws Exception {
        // Before the map has reported its visible area nothing loads; a toast says so.
        HomeFragment fragment = open();
        // Clicked before the map has reported its area: the toast appears, yet the tab is still
        // marked selected.
        fragment.restaurantCategoryTab.performClick();
        assertEquals(app.getString(R.string.map_filter_visible_area_error), ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.restaurantCategoryTab.isSelected());
        settle();

        fragment.fuelChip.performClick();
        // Far Fuel, at 16.79, 96.17, lies outside the area shown at zoom 17 around the fix, so
        // only Sule Fuel is listed.
        await(() -> fragment.placeAdapter.getItemCount() > 0);
        assertEquals(List.of("Sule Fuel"), texts(fragment.resultsList, R.id.placeName));
        assertEquals(List.of("Fuel"), texts(fragment.resultsList, R.id.placeCategory));
        assertEquals(List.of("64 m away"), texts(fragment.resultsList, R.id.placeDistance));
        Feature marker = features(fragment, HomeFragment.POI_SOURCE).get(0);
        assertEquals("fuel", marker.getStringProperty("icon"));
        assertTrue(fragment.fuelChip.isSelected());
        // Fuel leaves transitMode at 0; the highway chip below sets it to 1.
        assertEquals(0, fragment.transitMode);

        fragment.highwayChip.performClick();
        await(() -> texts(fragment.resultsList, R.id.placeName).equals(List.of("Sule")));
        // The bus stop is drawn with the poi-bus image, and choosing this chip deselects the fuel
        // chip and the restaurant tab.
        assertEquals("poi-bus", features(fragment, HomeFragment.POI_SOURCE).get(0).getStringProperty("icon"));
        assertEquals(1, fragment.transitMode);
        assertTrue(fragment.highwayChip.isSelected());
        assertFalse(fragment.fuelChip.isSelected());
        assertFalse(fragment.restaurantCategoryTab.isSelected());
    }

    @Test
    public void aStopRowGainsItsRoutesInTheBackground() throws Exception {
        File dir = new File(app.getFilesDir(), "transit/rangoon_myanmar");
        dir.mkdirs();
        // The city_id matches the folder name that the pack sits in.
        Files.write(new File(dir, "metadata.json").toPath(),
                "{\"schema_version\": \"2\", \"city_id\": \"rangoon_myanmar\"}".getBytes(StandardCharsets.UTF_8));
        // One route, "36", has one variant served at stop s1, which lies within a few metres of
        // the poi named Sule.
        try (SQLiteDatabase pack = SQLiteDatabase.openOrCreateDatabase(new File(dir, "transit.sqlite"), null)) {
            for (String sql : new String[]{
                    "CREATE TABLE routes (route_id TEXT, short_name TEXT, long_name TEXT, route_type INTEGER, color TEXT)",
                    "INSERT INTO routes VALUES ('r36', '36', 'Sule - Airport', 3, 'E53935')",
                    "CREATE TABLE route_variants (variant_id TEXT, route_id TEXT, direction_id INTEGER, rep_trip_id TEXT)",
                    "INSERT INTO route_variants VALUES ('r36_0', 'r36', 0, 't1')",
                    "CREATE TABLE stops (stop_id TEXT, name TEXT, lat REAL, lon REAL, stop_type INTEGER, parent_station TEXT)",
                    "INSERT INTO stops VALUES ('s1', 'Sule', 16.7802, 96.1597, 0, NULL)",
                    "CREATE TABLE stop_routes (stop_id TEXT, variant_id TEXT)",
                    "INSERT INTO stop_routes VALUES ('s1', 'r36_0')"}) {
                pack.execSQL(sql);
            }
        }
        HomeFragment fragment = start();
        // Waits until the fragment reports that it has opened the pack.
        await(fragment::hasTransitData);

        fragment.highwayChip.performClick();
        await(() -> texts(fragment.resultsList, R.id.placeName).equals(List.of("Sule")));
        // The route chips arrive after the row is shown, hence a second wait.
        await(() -> routeChips(fragment.resultsList).equals(List.of("36")));
    }

    /** The route chips' texts under the list's rows. */
    private static List<String> routeChips(View list) {
        List<String> texts = new ArrayList<>();
        for (int index = 0; index < ((ViewGroup) list).getChildCount(); index++) {
            ViewGroup routes = ((ViewGroup) list).getChildAt(index).findViewById(R.id.routesContainer);
            // A hidden container adds no chips, because the loop stops before reading any.
            for (int chip = 0; routes.isShown() && chip < routes.getChildCount(); chip++) {
                texts.add(((TextView) routes.getChildAt(chip)).getText().toString());
            }
        }
        return texts;
    }
}
