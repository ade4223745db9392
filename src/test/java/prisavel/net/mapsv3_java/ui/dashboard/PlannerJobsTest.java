/*
 * End-to-end tests of the route planner fragment on the 3 by 3 grid that PlannerFixture imports.
 * Each test re-imports the graph in setUp and starts the fragment. It sets start and destination
 * through long-press dialogs or launch arguments, then checks the drawn GeoJSON, distance text,
 * step list, camera and panels. Other tests cover travel modes, optimisation colours, live theme
 * changes, location permission and fixes, and points off the graph or outside the region. Expected
 * distances follow from the grid spacing of about 222 m per row and 320 m per column.
 */
package prisavel.net.mapsv3_java.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.utils.ColorUtils;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import prisavel.net.mapsv3_java.R;

@RunWith(RobolectricTestRunner.class)
public class PlannerJobsTest {
    @Before
    public void setUp() throws Exception {
        // Echoes logged lines to stdout while the tests run.
        ShadowLog.stream = System.out;
        // Every test starts from a freshly imported grid with max speeds; the max-speed-free test
        // imports again without them.
        PlannerFixture.placeData(true);
    }

    private static LineString routeLine(DashboardFragment fragment) {
        List<Feature> features = PlannerFixture.features(fragment, DashboardFragment.ROUTE_SOURCE);
        // A drawn route is one line feature in the route source; an empty source gives null, as
        // after a routing error.
        return features.isEmpty() ? null : (LineString) features.get(0).geometry();
    }

    @Test
    public void longPressingStartAndDestinationDrawsTheRouteWithItsDistance() {
        DashboardFragment fragment = PlannerFixture.start(null);
        // GraphHopper's own log lines reach android.util.Log through the tree's SLF4J binding.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("graph")));

        // near() points sit just inside the grid; the start is by crossing (0, 0) and the
        // destination by crossing (2, 2).
        PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(0, 0), "Set as start");
        PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(2, 2), "Set as destination");
        PlannerFixture.awaitRoute(fragment);

        LineString line = routeLine(fragment);
        assertNotNull(line);
        // The line begins on row 0 and ends on column 2 at 96.156, two steps of 0.003 east of
        // 96.150.
        assertEquals(16.800, line.coordinates().get(0).latitude(), 1e-4);
        assertEquals(96.156, line.coordinates().get(line.coordinates().size() - 1).longitude(), 1e-4);
        // One marker each for the start and the destination.
        assertEquals(2, PlannerFixture.features(fragment, DashboardFragment.MARKER_SOURCE).size());
        // About 2 x 222 m north and 2 x 320 m east.
        assertEquals("1.0 km", fragment.distanceView.getText().toString());
        assertTrue(fragment.navigationPanel.isShown());
        // The value 40 comes from the maxspeed tag that every way carries.
        assertEquals(40.0, fragment.maxSpeedDetails.get(0).getValue());
    }

    @Test
    public void routeOnAGraphWithoutMaxSpeedIsStillDrawn() throws Exception {
        // Replaces the graph from setUp with one that stores no max_speed value.
        PlannerFixture.placeData(false);
        DashboardFragment fragment = PlannerFixture.start(null);
        PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(0, 0), "Set as start");
        // Straight up column 0: two rows of about 222 m each, shown as 0.4 km.
        PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(2, 0), "Set as destination");
        PlannerFixture.awaitRoute(fragment);

        assertEquals("0.4 km", fragment.distanceView.getText().toString());
        // The graph has no max_speed value, so the route carries no max-speed details.
        assertTrue(fragment.maxSpeedDetails.isEmpty());
    }

    /**
     * Shared setup for the step tests: route from near (0, 0) to near (2, 2), then also wait until
     * the instruction list has laid out its rows.
     */
    private static DashboardFragment routed() {
        DashboardFragment fragment = PlannerFixture.start(null);
        PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(0, 0), "Set as start");
        PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(2, 2), "Set as destination");
        PlannerFixture.awaitRoute(fragment);
        PlannerFixture.await(() -> fragment.instructionList.getChildCount() > 0);
        return fragment;
    }

    @Test
    public void stepListShowsTheTurns() {
        DashboardFragment fragment = routed();

        assertTrue(fragment.stepPanel.isShown());
        // The bottom sheet peeks at 35% of the coordinator layout's height, rounded.
        assertEquals(Math.round(fragment.coordinatorLayout.getHeight() * 0.35f), fragment.bottomSheetBehavior.getPeekHeight());
        // Each row gives its number, instruction, street name and distance in view order; the
        // arrival row has no street name.
        List<String> rows = PlannerFixture.texts(fragment.instructionList);
        // Up Column 0, along the one-way Row 1, up Column 2.
        assertEquals(List.of("1", "Continue", "Column 0", "220 m", "2", "Turn right", "Row 1", "639 m",
                "3", "Turn left", "Column 2", "220 m", "4", "Arrive at your destination", "0 m"), rows);
    }

    @Test
    public void selectingAStepMarksItAndMovesTheCamera() {
        DashboardFragment fragment = routed();

        // The second row is instruction index 1, the right turn onto Row 1.
        fragment.instructionList.getChildAt(1).performClick();
        // A condition that never holds runs the looper for the full 20 seconds, so posted camera
        // moves finish before the checks.
        PlannerFixture.await(() -> false);

        assertEquals(1, fragment.currentInstructionIndex);
        assertEquals(1, fragment.instructionAdapter.selectedIndex);
        Feature marker = PlannerFixture.features(fragment, DashboardFragment.STEP_MARKER_SOURCE).get(0);
        // The right turn onto Row 1 at its west end, facing east.
        assertEquals(16.802, ((Point) marker.geometry()).latitude(), 1e-4);
        // A bearing of 90 degrees is due east, the direction of Row 1.
        assertEquals(90.0, marker.getNumberProperty("bearing").doubleValue(), 1.0);
        // The camera centres on crossing (1, 0) at 16.802, 96.150 and turns to the same bearing as
        // the marker.
        assertEquals(16.802, fragment.map.getCameraPosition().target.getLatitude(), 1e-4);
        assertEquals(96.150, fragment.map.getCameraPosition().target.getLongitude(), 1e-4);
        assertEquals(90.0, fragment.map.getCameraPosition().bearing, 1.0);
    }

    private static Object routeColour(DashboardFragment fragment) {
        // Colours are compared as the rgba strings that ColorUtils produces.
        return fragment.mapStyle.getLayer(DashboardFragment.ROUTE_LINE_LAYER).getProperty("line-color").value;
    }

    @Test
    public void optimisationRedrawsTheRouteInItsColour() {
        DashboardFragment fragment = routed();
        assertEquals(ColorUtils.colorToRgbaString(0xffff9800), routeColour(fragment));

        // The wait polls until the route layer takes the new colour, then checks the chosen
        // optimisation and the redrawn line.
        fragment.requireView().findViewById(R.id.btn_opt_best).performClick();
        PlannerFixture.await(() -> ColorUtils.colorToRgbaString(0xff007ac1).equals(routeColour(fragment)));
        assertEquals(DashboardFragment.RouteOptimization.BEST, fragment.routeOptimization);
        assertEquals(ColorUtils.colorToRgbaString(0xff007ac1), routeColour(fragment));
        assertEquals(5, routeLine(fragment).coordinates().size());

        // Switching to the fastest option redraws the route in a third colour.
        fragment.requireView().findViewById(R.id.btn_opt_fastest).performClick();
        PlannerFixture.await(() -> ColorUtils.colorToRgbaString(0xff2ecc71).equals(routeColour(fragment)));
        assertEquals(ColorUtils.colorToRgbaString(0xff2ecc71), routeColour(fragment));
    }

    @Test
    public void bearingButtonTurnsTheMapAlongTheWayAndBack() {
        DashboardFragment fragment = routed();
        View bearing = fragment.requireView().findViewById(R.id.button_bearing);

        // The first press switches to PATH mode and shows the compass.
        bearing.performClick();
        PlannerFixture.await(() -> false);
        // The expected 55 degrees is the bearing of about 639 m east over 445 m north between the
        // two points.
        assertEquals(DashboardFragment.BearingMode.PATH, fragment.bearingMode);
        // From the start to the destination: north-east.
        assertEquals(55.0, fragment.map.getCameraPosition().bearing, 5.0);
        assertTrue(fragment.compassView.isShown());

        // A second press returns to NORTH, with bearing 0 and the compass hidden.
        bearing.performClick();
        PlannerFixture.await(() -> false);
        assertEquals(DashboardFragment.BearingMode.NORTH, fragment.bearingMode);
        assertEquals(0.0, fragment.map.getCameraPosition().bearing, 0.01);
        assertFalse(fragment.compassView.isShown());
    }

    @Test
    public void splitViewMovesTheStepsBelowTheMap() {
        DashboardFragment fragment = routed();

        // The toggle moves the same instruction list view between the step panel and the secondary
        // panel, changing its parent.
        fragment.splitViewButton.performClick();
        assertTrue(fragment.secondaryPanel.isShown());
        assertEquals(fragment.secondaryPanel, fragment.instructionList.getParent());
        assertFalse(fragment.stepPanel.isShown());

        fragment.splitViewButton.performClick();
        assertFalse(fragment.secondaryPanel.isShown());
        assertEquals(fragment.stepPanel, fragment.instructionList.getParent());
        assertTrue(fragment.stepPanel.isShown());
    }

    @Test
    public void reloadLoadsTheGraphAgainAndRoutes() {
        DashboardFragment fragment = routed();
        // The first instance is kept so the check below can confirm that the reload creates a new
        // GraphHopper.
        com.graphhopper.GraphHopper first = fragment.hopper;

        fragment.requireView().findViewById(R.id.button_reload).performClick();
        // The same grid is loaded again, so the distance stays the same.
        PlannerFixture.awaitRoute(fragment);

        assertNotNull(fragment.hopper);
        assertNotSame(first, fragment.hopper);
        assertEquals("1.0 km", fragment.distanceView.getText().toString());
    }

    @Test
    public void footReroutesAgainstTheOneWayStreet() {
        DashboardFragment fragment = PlannerFixture.start(null);
        // From the east end of Row 1 to its west end, against the one-way direction for cars.
        PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(1, 2), "Set as start");
        PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(1, 0), "Set as destination");
        PlannerFixture.awaitRoute(fragment);
        // By car the route detours along a column, another row and back: about 220 + 639 + 220 m,
        // shown as 1.0 km.
        String byCar = fragment.distanceView.getText().toString();

        fragment.requireView().findViewById(R.id.btn_mode_foot).performClick();
        PlannerFixture.awaitRoute(fragment);

        assertEquals("foot", fragment.travelMode);
        assertEquals("1.0 km", byCar);
        // On foot the one-way rule does not apply, so the route runs straight along Row 1: about
        // 639 m, shown as 0.6 km.
        assertEquals("0.6 km", fragment.distanceView.getText().toString());
    }

    @Test
    public void destinationOffTheGraphShowsTheErrorInsteadOfARoute() {
        DashboardFragment fragment = PlannerFixture.start(null);
        PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(0, 0), "Set as start");
        // 17.1 N, 96.2 E lies inside the region (16.3..17.25 N, 95.8..96.3 E) but far from the
        // grid, so routing fails instead of the region alert showing.
        PlannerFixture.longPressAndPick(fragment, new LatLng(17.1, 96.2), "Set as destination");
        // Waits until some visible text starts with Error.
        PlannerFixture.await(() -> !PlannerFixture.texts(fragment.coordinatorLayout).stream()
                .noneMatch(text -> text.startsWith("Error")));

        assertTrue(PlannerFixture.texts(fragment.coordinatorLayout).contains("Error: Cannot find a path."));
        // After the failure, neither a line nor route points remain.
        assertNull(routeLine(fragment));
        assertNull(fragment.routePoints);
    }

    @Test
    public void withoutItsOwnGraphThePlannerRoutesOnTheOneTheMapTabLoaded() {
        java.io.File folder = new java.io.File(ApplicationProvider.getApplicationContext().getFilesDir(), "maps/map-gh");
        // A separate GraphHopper loads the grid into memory and is placed in RoutingHelper's
        // shared slot.
        com.graphhopper.GraphHopper mapTabs = new com.graphhopper.GraphHopper().forMobile();
        mapTabs.load(folder.getPath());
        app.nav.RoutingHelper.getInstance().hopper = mapTabs;
        // The planner's own load of the folder fails, as while the map tab holds its lock.
        app.nav.AssetCopier.deleteRecursively(folder);
        try {
            DashboardFragment fragment = PlannerFixture.start(null);
            PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(0, 0), "Set as start");
            PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(2, 0), "Set as destination");
            PlannerFixture.awaitRoute(fragment);

            assertSame(mapTabs, fragment.hopper);
            assertEquals("0.4 km", fragment.distanceView.getText().toString());
        } finally {
            // Clearing the shared slot keeps later tests from routing on this instance; setUp
            // imports a new folder for them.
            app.nav.RoutingHelper.getInstance().hopper = null;
        }
    }

    @Test
    public void presetTripIsAppliedAndRouted() {
        // The trip comes in launch arguments: the isForNavigation flag, start and end coordinates,
        // and a travel mode, here a bike trip from near (0, 0) to near (2, 0).
        Bundle trip = new Bundle();
        trip.putBoolean("isForNavigation", true);
        trip.putDouble("start_lat", PlannerFixture.near(0, 0).getLatitude());
        trip.putDouble("start_lon", PlannerFixture.near(0, 0).getLongitude());
        trip.putDouble("end_lat", PlannerFixture.near(2, 0).getLatitude());
        trip.putDouble("end_lon", PlannerFixture.near(2, 0).getLongitude());
        trip.putString("route_mode", "bike");
        DashboardFragment fragment = PlannerFixture.start(trip);
        PlannerFixture.awaitRoute(fragment);

        assertEquals("bike", fragment.travelMode);
        assertEquals(R.id.btn_mode_bike, fragment.travelModeGroup.getCheckedButtonId());
        // Two rows up column 0, as in the car case.
        assertEquals("0.4 km", fragment.distanceView.getText().toString());
        // The request is cleared once it has been applied.
        assertNull(fragment.pendingNavRequest);
    }

    @Test
    public void tripStartingOutsideTheRegionShowsTheAlert() {
        Bundle trip = new Bundle();
        trip.putBoolean("isForNavigation", true);
        // 48.0 N, 11.0 E lies far outside the region, while the end lies on the grid.
        trip.putDouble("start_lat", 48.0);
        trip.putDouble("start_lon", 11.0);
        trip.putDouble("end_lat", 16.804);
        trip.putDouble("end_lon", 96.150);
        DashboardFragment fragment = PlannerFixture.start(trip);

        android.app.AlertDialog alert = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The start outside the region is rejected, not stored.
        assertNull(fragment.startPoint);
        assertFalse(fragment.isInRegion(new geo.GeoPoint(48.0, 11.0)));
        assertTrue(fragment.isInRegion(new geo.GeoPoint(16.8, 96.15)));
    }

    private static Object backgroundColour(DashboardFragment fragment) {
        return fragment.mapStyle.getLayer("background").getProperty("background-color").value;
    }

    @Test
    public void mapIsLimitedToTheRegionCentredWithMarkersAndTheme() {
        // The night theme is written to the reply preference before start, so the first style is
        // already the night one.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putString("reply", "NIGHT").commit();
        DashboardFragment fragment = PlannerFixture.start(null);

        // No fix: the camera goes to the centre of the region (95.8..96.3 E, 16.3..17.25 N) and
        // stays inside it.
        assertEquals(8.0, fragment.map.getMinZoomLevel(), 0);
        // Without a fix the camera opens at zoom 12 on the region's centre; 16.775 is the middle
        // of 16.3..17.25 N.
        assertEquals(12.0, fragment.map.getCameraPosition().zoom, 0.01);
        assertEquals(16.775, fragment.map.getCameraPosition().target.getLatitude(), 0.01);
        // A move far outside the region is clamped to its north edge, 17.25 N, which the viewport
        // state also records.
        fragment.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(48.0, 11.0)));
        assertEquals(17.25, fragment.map.getCameraPosition().target.getLatitude(), 0.001);
        assertEquals(17.25, fragment.viewportState.bounds.north, 0.001);
        // The start and end marker images are added to the style.
        assertNotNull(fragment.mapStyle.getImage("dash-start"));
        assertNotNull(fragment.mapStyle.getImage("dash-end"));
        assertEquals("#12151a", backgroundColour(fragment));
    }

    @Test
    public void themeChangeIsAppliedLive() {
        DashboardFragment fragment = PlannerFixture.start(null);
        // The default theme's background colour.
        assertEquals("#f8f4f0", backgroundColour(fragment));

        // The change is applied while the fragment is on screen; the checks run right after
        // commit, with no looper idling.
        PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                .edit().putString("reply", "NIGHT").commit();

        assertEquals("NIGHT", fragment.mapTheme);
        assertEquals("#12151a", backgroundColour(fragment));
    }

    @Test
    public void themeChosenWhileAwayIsAppliedOnReturn() {
        DashboardFragment fragment = PlannerFixture.start(null);
        androidx.fragment.app.FragmentManager fragments = fragment.getParentFragmentManager();
        // Replacing the planner with an empty fragment on the back stack takes it off screen while
        // the theme changes.
        fragments.beginTransaction().replace(android.R.id.content, new androidx.fragment.app.Fragment())
                .addToBackStack(null).commit();
        fragments.executePendingTransactions();
        PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                .edit().putString("reply", "NIGHT").commit();

        // Popping the back stack shows the planner again; the wait allows for mapStyle to be set
        // once more.
        fragments.popBackStackImmediate();
        PlannerFixture.await(() -> fragment.mapStyle != null);

        assertEquals("#12151a", backgroundColour(fragment));
    }

    @Test
    public void myLocationButtonShowsAndFollowsTheFix() {
        // near(1, 1) is the centre crossing itself, 16.802, 96.153.
        PlannerFixture.deviceAt(PlannerFixture.near(1, 1));
        DashboardFragment fragment = PlannerFixture.start(null);

        fragment.locationButton.performClick();
        PlannerFixture.await(() -> fragment.currentLocation != null);

        Feature me = PlannerFixture.features(fragment, DashboardFragment.LOCATION_SOURCE).get(0);
        assertEquals("dash-location", me.getStringProperty("icon"));
        // The fix is shown at zoom 16.5 with the camera centred on it, and the viewport state
        // records it.
        assertEquals(16.5, fragment.map.getCameraPosition().zoom, 0.01);
        assertEquals(16.802, fragment.map.getCameraPosition().target.getLatitude(), 1e-4);
        assertEquals(16.802, fragment.viewportState.location.getLatitude(), 1e-4);
        // A drag stops following.
        fragment.map.simulateGestureMove(new org.maplibre.android.camera.CameraPosition.Builder()
                .target(PlannerFixture.near(0, 0)).build());
        assertFalse(fragment.followingLocation);
    }

    @Test
    public void myLocationAskedBeforeThePermissionFollowsTheFixOnceAllowed() {
        PlannerFixture.deviceAt(PlannerFixture.near(1, 1));
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // Takes back the permission that deviceAt granted, so the button has to ask for it first.
        org.robolectric.Shadows.shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        DashboardFragment fragment = PlannerFixture.start(null);

        fragment.locationButton.performClick();
        // The click leaves a permission request pending instead of showing the fix.
        assertTrue(fragment.requestPending);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                org.robolectric.Shadows.shadowOf(fragment.requireActivity()).getLastRequestedPermission();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(request.requestedPermissions);
        // The result is delivered through the activity; new int[1] holds one 0, which is
        // PERMISSION_GRANTED.
        fragment.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[1]);
        PlannerFixture.await(() -> fragment.currentLocation != null);

        assertFalse(fragment.requestPending);
        assertEquals(16.802, fragment.map.getCameraPosition().target.getLatitude(), 1e-4);
    }

    @Test
    public void withAFixTheCurrentLocationIsOfferedAndRoutedFrom() {
        PlannerFixture.deviceAt(PlannerFixture.near(0, 0));
        DashboardFragment fragment = PlannerFixture.start(null);
        PlannerFixture.await(() -> fragment.currentLocation != null);

        // With a fix, the dialog gains a Use current location item before Cancel.
        assertEquals(List.of("Set as start", "Set as destination", "Use current location", "Cancel"),
                PlannerFixture.longPressItems(fragment, PlannerFixture.near(2, 0)));
        PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(2, 0), "Set as destination");
        PlannerFixture.awaitRoute(fragment);

        // No start was chosen: the route starts at the current location.
        assertEquals("0.4 km", fragment.distanceView.getText().toString());
        // startPoint is filled from the fix near (0, 0), about 16.800 N.
        assertEquals(16.8, fragment.startPoint.getLatitude(), 1e-3);
    }

    @Test
    public void currentLocationOutsideTheRegionShowsTheAlertInstead() {
        // The fix lies far outside the region.
        PlannerFixture.deviceAt(new LatLng(48.0, 11.0));
        DashboardFragment fragment = PlannerFixture.start(null);
        PlannerFixture.await(() -> fragment.currentLocation != null);

        // Picking this item checks the fix against the region.
        PlannerFixture.longPressAndPick(fragment, PlannerFixture.near(2, 0), "Use current location");

        android.app.AlertDialog alert = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(PlannerFixture.texts(alert.getWindow().getDecorView())
                .contains("Your current location is outside the map area."));
        // customStart stays unset when the fix is rejected.
        assertNull(fragment.customStart);
    }
}
