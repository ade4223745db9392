/*
 * Test helpers for the route planner screen on Robolectric. placeData writes a 3 by 3 street grid
 * as OSM XML. It imports the grid with GraphHopper into files/maps/map-gh, next to copied style
 * and tile assets, and clears the held GraphHopper instance. start adds a DashboardFragment to an
 * activity and polls until its style and graph are set. The remaining helpers drive the running
 * fragment: they set a location fix, long-press the map and pick from the dialog, run the main
 * looper until a condition holds, and read map features or visible texts. Callers run placeData
 * before start.
 */
package prisavel.net.mapsv3_java.ui.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import app.navigation.ui.GraphHopperHolder;

import com.graphhopper.reader.osm.GraphHopperOSM;
import com.graphhopper.util.CmdArgs;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * A small street grid in Yangon (inside the bundled region), imported by GraphHopper 0.13's own
 * importer into the app's files (maps/map-gh) beside the bundled style and tiles, and the planner
 * started on it.
 */
public final class PlannerFixture {
    /** Crossings of the grid: rows 0..2 north from 16.800, columns 0..2 east from 96.150. */
    public static LatLng crossing(int row, int column) {
        // Crossings are 0.002 degrees of latitude apart (about 222 m) and 0.003 degrees of
        // longitude apart (about 320 m at this latitude); for example, crossing(2, 1) is 16.804,
        // 96.153.
        return new LatLng(16.800 + row * 0.002, 96.150 + column * 0.003);
    }

    /** A point by a crossing, a few metres toward the grid's centre (GraphHopper takes no point on its edge). */
    public static LatLng near(int row, int column) {
        LatLng crossing = crossing(row, column);
        // (1 - row) and (1 - column) are each +1, 0 or -1, so edge crossings move 0.00002 degrees
        // inward and the centre stays put. For example, near(0, 2) is 16.80002, 96.15598, and
        // near(1, 1) equals crossing(1, 1).
        return new LatLng(crossing.getLatitude() + (1 - row) * 0.00002, crossing.getLongitude() + (1 - column) * 0.00002);
    }

    /** Row 1 is one way eastward for cars; the others are two-way streets with a 40 km/h limit. */
    public static void placeData(boolean withMaxSpeed) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File maps = new File(context.getFilesDir(), "maps");
        File region = new File(maps, "rangoon_myanmar");
        region.mkdirs();
        // The region folder gets the bundled style and tiles. REPLACE_EXISTING lets a second call
        // in the same test overwrite them.
        for (String name : new String[]{"style.json", "rangoon_myanmar.pmtiles"}) {
            try (InputStream in = context.getAssets().open("maps/rangoon_myanmar/" + name)) {
                Files.copy(in, new File(region, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        StringBuilder osm = new StringBuilder("<?xml version=\"1.0\"?><osm version=\"0.6\">");
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                LatLng point = crossing(row, column);
                // Node ids run 1..9 row by row as row * 3 + column + 1, so crossing(1, 2) is node
                // 6.
                osm.append("<node id=\"").append(row * 3 + column + 1).append("\" lat=\"").append(point.getLatitude())
                        .append("\" lon=\"").append(point.getLongitude()).append("\"/>");
            }
        }
        for (int i = 0; i < 3; i++) {
            // Way 10 + i runs along row i through nodes i*3+1..i*3+3, and way 20 + i runs up
            // column i through nodes i+1, i+4 and i+7; only Row 1 is marked one way.
            osm.append(way(10 + i, "Row " + i, i == 1, i * 3 + 1, i * 3 + 2, i * 3 + 3));
            osm.append(way(20 + i, "Column " + i, false, i + 1, i + 4, i + 7));
        }
        osm.append("</osm>");
        // The old graph folder is deleted first, so importOrLoad imports this grid instead of
        // loading a graph already on disk.
        app.nav.AssetCopier.deleteRecursively(new File(maps, "map-gh"));
        // The OSM XML goes to a temporary directory; only the imported graph folder is kept under
        // maps.
        File work = Files.createTempDirectory("planner").toFile();
        File osmFile = new File(work, "grid.osm");
        Files.write(osmFile.toPath(), osm.toString().getBytes(StandardCharsets.UTF_8));
        CmdArgs args = new CmdArgs();
        args.put("datareader.file", osmFile.getPath());
        args.put("graph.location", new File(maps, "map-gh").getPath());
        // Car, bike and foot are all encoded so tests can switch travel mode. Minimum network
        // sizes of 0 stop GraphHopper from pruning the nine-node grid as a small subnetwork.
        args.put("graph.flag_encoders", "car,bike,foot");
        args.put("prepare.min_network_size", "0");
        args.put("prepare.min_one_way_network_size", "0");
        // With withMaxSpeed, the graph also stores the max_speed encoded value, with edge flags
        // widened to 8 bytes; without it, no max_speed value is stored.
        if (withMaxSpeed) {
            args.put("graph.bytes_for_flags", "8");
            args.put("graph.encoded_values", "max_speed");
        }
        // Closing after the import releases the graph folder. Nulling the shared GraphHopperHolder
        // drops any instance held from an earlier load.
        new GraphHopperOSM().init(args).importOrLoad().close();
        GraphHopperHolder.INSTANCE.graphHopper = null;
    }

    private static String way(int id, String name, boolean oneway, int... nodes) {
        // Every way gets highway=residential and maxspeed=40; only ways with oneway set also get
        // oneway=yes.
        StringBuilder way = new StringBuilder("<way id=\"" + id + "\">");
        for (int node : nodes) {
            way.append("<nd ref=\"").append(node).append("\"/>");
        }
        way.append("<tag k=\"highway\" v=\"residential\"/><tag k=\"name\" v=\"").append(name).append("\"/>");
        way.append("<tag k=\"maxspeed\" v=\"40\"/>");
        if (oneway) {
            way.append("<tag k=\"oneway\" v=\"yes\"/>");
        }
        return way.append("</way>").toString();
    }

    /** The device has a fix at point, location is on and the app may use it. */
    public static void deviceAt(LatLng point) {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // Grants fine location, turns on location and the GPS provider, then feeds one fix to the
        // shadow LocationManager, stamped with the current wall-clock and elapsed-realtime time.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager manager = app.getSystemService(android.location.LocationManager.class);
        org.robolectric.Shadows.shadowOf(manager).setLocationEnabled(true);
        org.robolectric.Shadows.shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location location = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(point.getLatitude());
        location.setLongitude(point.getLongitude());
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        org.robolectric.Shadows.shadowOf(manager).simulateLocation(location);
    }

    /** The items of the dialog a long-press at point shows. */
    public static List<String> longPressItems(DashboardFragment fragment, LatLng point) {
        // The dialog appears through the main looper, so the looper is idled before the latest
        // dialog is read. The cast expects a framework AlertDialog with a list.
        fragment.map.simulateLongClick(point);
        ShadowLooper.idleMainLooper();
        android.widget.ListView list = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add(String.valueOf(list.getItemAtPosition(i)));
        }
        return items;
    }

    /** The planner in an activity, with its map and style loaded and its graph loaded. */
    public static DashboardFragment start(Bundle arguments) {
        // setup() takes the activity through create, start and resume, and commitNow attaches the
        // fragment synchronously. The wait then polls for up to 20 seconds; after a timeout the
        // fragment is still returned, and the caller's assertions decide.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> fragment.mapStyle != null && fragment.hopper != null);
        return fragment;
    }

    /** Runs the main looper until condition holds (background tasks post their results to it). */
    public static void await(BooleanSupplier condition) {
        // Each round advances the looper clock by 10 ms and sleeps 10 ms of real time so that
        // background work can post. A timeout returns without failing, and a final idle runs
        // whatever the last round posted. This means await(() -> false) always runs for the full
        // 20 seconds.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static void awaitRoute(DashboardFragment fragment) {
        // Returns as soon as routePoints is non-null; if it is already set from an earlier route,
        // the wait ends after one final idle.
        await(() -> fragment.routePoints != null);
    }

    /** Long-presses the map at point and picks the dialog item with the given text. */
    public static void longPressAndPick(DashboardFragment fragment, LatLng point, String item) {
        fragment.map.simulateLongClick(point);
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // equals against the adapter item, so the text must match exactly. getChildAt indexes
            // the rows that are laid out, which are the rows passed to performItemClick.
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails the test when no dialog item has this exact text.
        throw new AssertionError("no item " + item + " in the dialog");
    }

    public static List<Feature> features(DashboardFragment fragment, String sourceId) {
        Style style = fragment.mapStyle;
        // The id must name a GeoJsonSource in the loaded style. A null filter returns all features
        // of the source.
        return ((GeoJsonSource) style.getSource(sourceId)).querySourceFeatures(null);
    }

    /** Texts of the visible text views under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with its whole subtree; texts are
        // collected depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
