/*
 * Robolectric tests that drive the route planner's DashboardFragment the way a user does. setUp
 * fills the poi table with two named places at fixture grid points. Each test then starts the
 * planner through PlannerFixture, or once through the full MainActivity, types into its search
 * views, picks suggestions and awaits a route. It then checks fragment fields, map source features
 * and navigation arguments. typeAndPick and field reach the search views' text fields and
 * suggestion rows, fix feeds simulated GPS fixes, and snackbarText scans the whole window. The
 * download test points a system property at a temp pack directory, and noPacks clears it after
 * every test.
 */
package prisavel.net.mapsv3_java.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.snackbar.Snackbar;
import com.lapism.searchview.SearchView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.geometry.LatLng;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import geo.GeoPoint;
import prisavel.net.mapsv3_java.MainActivity;
import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.R;

/** The planner's search fields, the route button, guidance and the navigation pack, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class PlannerSearchNavigationTest {
    @Before
    public void setUp() throws Exception {
        PlannerFixture.placeData(false);
        // Empties the poi table after the fixture's place data is in, so the two rows below are
        // the only places a search can find; the prefixes "mark" and "scho" used by the tests each
        // match one of them.
        SupportSQLiteDatabase db = MapsApplication.DatabaseProvider.get().getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM poi");
        // Coordinates come from PlannerFixture.near rather than literals because the tests compare
        // customStart, routeEnd and the navigation arguments against the same near values: Market
        // Hall sits at near(0, 0), School at near(2, 2).
        Object[][] rows = {
                {"n1", "Market Hall", PlannerFixture.near(0, 0).getLatitude(), PlannerFixture.near(0, 0).getLongitude()},
                {"n2", "School", PlannerFixture.near(2, 2).getLatitude(), PlannerFixture.near(2, 2).getLongitude()},
        };
        for (Object[] row : rows) {
            // Values go in as bind arguments, so the names and doubles are not spliced into the
            // SQL text.
            db.execSQL("INSERT INTO poi (osm_id, name, lat, lon) VALUES (?, ?, ?, ?)", row);
        }
    }

    @After
    public void noPacks() {
        // Runs after every test; only the download test sets this property, and clearing an unset
        // property does nothing, so each following test starts with no pack source.
        System.clearProperty(V4.c_2.SOURCE_PROPERTY);
    }

    /**
     * Depth-first search, in child order, for the first EditText under view, or null if there is
     * none; the search views nest their text field inside groups, and both typeAndPick and the
     * assertions read the field found here.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText field = field(((ViewGroup) view).getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /** Types text into the search view and picks the suggestion row that shows it. */
    private static void typeAndPick(SearchView view, String text, String row) {
        EditText field = field(view);
        field.requestFocus();
        field.setText(text);
        // The suggestion list is taken to be the search view's second child; both the wait and the
        // row loop below read it.
        View list = view.getChildAt(1);
        // Suggestions arrive after the text change, so this waits until one of the list's texts
        // equals the label exactly, not merely contains it.
        PlannerFixture.await(() -> PlannerFixture.texts(list).contains(row));
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row is checked on its own so the click lands on the first row whose texts
            // include the label, not on the list as a whole.
            if (PlannerFixture.texts(rows.getChildAt(i)).contains(row)) {
                rows.getChildAt(i).performClick();
                PlannerFixture.await(() -> true);
                return;
            }
        }
        // Reached when the label showed up in the list but in none of its direct child rows.
        throw new AssertionError("no row " + row);
    }

    @Test
    public void typingAPlaceInTheStartFieldListsItAndPickingItSetsTheStart() {
        DashboardFragment fragment = PlannerFixture.start(null);
        // Typing a prefix and then clicking the row is what sets customStart and writes the place
        // name back into the field.
        typeAndPick(fragment.sourceSearchView, "mark", "Market Hall");

        assertEquals(PlannerFixture.near(0, 0).getLatitude(), fragment.customStart.getLatitude(), 1e-9);
        assertEquals("Market Hall", field(fragment.sourceSearchView).getText().toString());
        // Picking also stores the name in the search history; the lookup uses an empty query and a
        // limit of 5, and Market Hall must be among the results.
        assertTrue(fragment.searchHistory.store.find("", 5).contains("Market Hall"));
    }

    @Test
    public void pickingADestinationAfterTheStartComputesTheRoute() {
        DashboardFragment fragment = PlannerFixture.start(null);
        typeAndPick(fragment.sourceSearchView, "mark", "Market Hall");
        typeAndPick(fragment.destinationSearch, "scho", "School");
        // routeEnd and the ROUTE_SOURCE features are filled only once the route is computed, so
        // the assertions wait for it first.
        PlannerFixture.awaitRoute(fragment);

        assertEquals(PlannerFixture.near(2, 2).getLongitude(), fragment.routeEnd.getLongitude(), 1e-9);
        assertEquals("School", field(fragment.destinationSearch).getText().toString());
        assertFalse(PlannerFixture.features(fragment, DashboardFragment.ROUTE_SOURCE).isEmpty());
    }

    @Test
    public void routeButtonOpensTheNavigationScreenWithTheTrip() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // The full activity is launched from the app's launch intent so that the bottom bar and
        // the navigation host exist and the route button has somewhere to navigate.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Selecting this bottom-bar item brings up the planner; the wait below holds until its
        // route button is inflated.
        activity.binding.navView.setSelectedItemId(R.id.navigation_download_maps);
        PlannerFixture.await(() -> activity.findViewById(R.id.button_route) != null);
        // FragmentManager.findFragment returns the fragment whose view holds the coordinator, here
        // the planner.
        DashboardFragment fragment = (DashboardFragment) androidx.fragment.app.FragmentManager
                .findFragment(activity.findViewById(R.id.dashboard_coordinator));
        // The search and route steps below start only once mapStyle and hopper are both set.
        PlannerFixture.await(() -> fragment.mapStyle != null && fragment.hopper != null);
        typeAndPick(fragment.sourceSearchView, "mark", "Market Hall");
        typeAndPick(fragment.destinationSearch, "scho", "School");
        PlannerFixture.awaitRoute(fragment);

        activity.findViewById(R.id.button_route).performClick();
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
        assertEquals(R.id.navigatingFragment, controller.getCurrentDestination().getId());
        // The back-stack entry's arguments carry the trip: start and end coordinates from the two
        // picks, the mode, the style URI and whether the trip is simulated.
        Bundle arguments = controller.getCurrentBackStackEntry().getArguments();
        assertEquals(PlannerFixture.near(0, 0).getLatitude(), arguments.getDouble("start_lat"), 1e-9);
        assertEquals(PlannerFixture.near(2, 2).getLongitude(), arguments.getDouble("end_lon"), 1e-9);
        assertEquals("car", arguments.getString("route_mode"));
        assertTrue(arguments.getString("style_uri").endsWith("style.json"));
        // No device location: the trip is simulated from the chosen start.
        assertTrue(arguments.getBoolean("use_simulated"));

        // Without the location permission the navigation screen leaves: the planner shows the same
        // trip whole, and Navigate starts it again.
        PlannerFixture.await(() -> fragment.mapStyle != null);
        assertEquals(R.id.navigation_download_maps, controller.getCurrentDestination().getId());
        assertFalse(PlannerFixture.features(fragment, DashboardFragment.ROUTE_SOURCE).isEmpty());
        // The restored trip keeps its distance of 1.0 km between near(0, 0) and near(2, 2), and
        // its four instructions in the step list.
        assertEquals("1.0 km", fragment.distanceView.getText().toString());
        assertTrue(fragment.navigationPanel.isShown());
        PlannerFixture.await(() -> fragment.instructionList.getChildCount() == 4);
        assertTrue(fragment.stepPanel.isShown());
        assertEquals("Market Hall", field(fragment.sourceSearchView).getText().toString());
        assertEquals("School", field(fragment.destinationSearch).getText().toString());
        // A second press navigates again from the restored state, with no new picks.
        activity.findViewById(R.id.button_route).performClick();
        assertEquals(R.id.navigatingFragment, controller.getCurrentDestination().getId());
    }

    /** A new fix of the device, past the 2 s interval the planner asks updates at. */
    private static void fix(LatLng point, float speed) {
        // 3 s is more than the 2 s interval, so consecutive calls to fix are also 3 s apart on the
        // looper clock, which the reroute test counts toward its 10 s window.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        LocationManager manager = ApplicationProvider.getApplicationContext().getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(point.getLatitude());
        location.setLongitude(point.getLongitude());
        location.setSpeed(speed);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        // Robolectric's shadow location manager hands this fix to the listeners registered with
        // it, as a provider update would.
        Shadows.shadowOf(manager).simulateLocation(location);
        PlannerFixture.await(() -> true);
    }

    @Test
    public void guidanceFromMyLocationShowsTheSpeedSnapsAndReroutesAtMostEveryTenSeconds() {
        // The device stands at near(0, 0) before the planner starts, so currentLocation fills in
        // and the long-pressed destination gets a route from it.
        PlannerFixture.deviceAt(PlannerFixture.near(0, 0));
        DashboardFragment fragment = PlannerFixture.start(null);
        PlannerFixture.await(() -> fragment.currentLocation != null);
        // Choosing Set as destination with a known location starts guidance, which the navigating
        // flag then shows.
        PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(2, 0), "Set as destination");
        PlannerFixture.awaitRoute(fragment);
        assertTrue(fragment.navigating);

        // 5.5 m/s on the route, 10 m beside the street: 19 km/h, the position snapped onto it.
        LatLng beside = new LatLng(PlannerFixture.crossing(1, 0).getLatitude(), PlannerFixture.crossing(1, 0).getLongitude() + 0.0001);
        // 5.5 m/s is 19.8 km/h, and the expected text is 19 km/h; the fix, 0.0001 degrees east of
        // crossing(1, 0), must come back with the crossing's longitude within 1e-6.
        fix(beside, 5.5f);
        assertEquals("19 km/h", fragment.speedView.getText().toString());
        assertEquals(PlannerFixture.crossing(1, 0).getLongitude(), fragment.currentLocation.getLongitude(), 1e-6);
        // The selected step shows the rest of the way to its end, one block north.
        assertEquals(219, fragment.instructionAdapter.remainingDistance, 3);
        // Kept to show that the first off-route fix replaces routeStart.
        GeoPoint start = fragment.routeStart;

        // 150 m off the route: a new route from there; again off within 10 s: none.
        LatLng off = new LatLng(PlannerFixture.crossing(1, 0).getLatitude(), PlannerFixture.crossing(1, 0).getLongitude() + 0.0015);
        // 0.0015 degrees east of the crossing is the 150 m off the route; the new route must start
        // exactly at this fix.
        fix(off, 5.5f);
        PlannerFixture.awaitRoute(fragment);
        assertEquals(off.getLongitude(), fragment.routeStart.getLongitude(), 1e-9);
        assertNotEquals(start, fragment.routeStart);
        GeoPoint rerouted = fragment.routeStart;
        // Only 3 s of looper time later and 0.0005 degrees north of the last fix, still off the
        // route, yet routeStart stays the rerouted one because 10 s have not passed.
        fix(new LatLng(off.getLatitude() + 0.0005, off.getLongitude()), 5.5f);
        assertEquals(rerouted, fragment.routeStart);
    }

    private static String snackbarText(DashboardFragment fragment) {
        // Reads every text in the window's decor view, since the snackbar is not inside the
        // fragment's view, and returns the first starting with Download error, or null while none
        // is shown.
        List<String> texts = PlannerFixture.texts(fragment.requireActivity().getWindow().getDecorView());
        return texts.stream().filter(text -> text.startsWith("Download error")).findFirst().orElse(null);
    }

    @Test
    public void downloadingTheNavigationPackShowsProgressThenLoadsItsGraph() throws Exception {
        // The pack is built from the graph already under files/maps/map-gh, copied into
        // navassets/nav-gh of a temp directory; if map-gh were absent, listFiles would return null
        // and the loop would throw.
        File packs = Files.createTempDirectory("packs").toFile();
        File maps = new File(ApplicationProvider.getApplicationContext().getFilesDir(), "maps");
        File graph = new File(maps, "map-gh");
        File packGraph = new File(packs, "navassets/nav-gh");
        packGraph.mkdirs();
        for (File file : graph.listFiles()) {
            Files.copy(file.toPath(), new File(packGraph, file.getName()).toPath());
        }
        // Points the property at the temp directory; noPacks clears it after the test.
        System.setProperty(V4.c_2.SOURCE_PROPERTY, packs.getPath());
        DashboardFragment fragment = PlannerFixture.start(null);
        // The wait holds until the button's label reads Download followed by a size in KB in
        // parentheses.
        PlannerFixture.await(() -> fragment.downloadButton.getText().toString().matches("Download \\(.*KB\\)"));
        assertEquals(View.VISIBLE, fragment.downloadCard.getVisibility());

        fragment.downloadButton.performClick();
        // The progress dialog is the latest one shown; its text view is kept so it can be read
        // after the dialog closes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView progress = dialog.findViewById(R.id.download_progress_text);
        // The download counts as done when the routing engine's graph location lies inside
        // navassets.
        PlannerFixture.await(() -> fragment.hopper.getGraphHopperLocation().contains("navassets"));

        assertFalse(dialog.isShowing());
        // The back reference forces both halves to be equal, as in X / X, so the last progress
        // shown has the downloaded amount equal to the total.
        assertTrue(progress.getText().toString().matches("(.*) / \\1"));
        PlannerFixture.await(() -> fragment.mapReadyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.downloadCard.getVisibility());
    }

    @Test
    public void downloadWithNoPackShowsTheFailure() {
        // The test sets no property, so the download has no pack to fetch.
        DashboardFragment fragment = PlannerFixture.start(null);
        PlannerFixture.await(() -> fragment.downloadCard.getVisibility() == View.VISIBLE);

        fragment.downloadButton.performClick();
        // The error reaches the user as a snackbar starting with Download error, and the status
        // text then reads Download failed.
        PlannerFixture.await(() -> snackbarText(fragment) != null);
        assertTrue(snackbarText(fragment).contains("Failed to start download"));
        PlannerFixture.await(() -> fragment.statusText.getVisibility() == View.VISIBLE);
        assertEquals("Download failed", fragment.statusText.getText().toString());
    }
}
