/*
 * Drives the app's MainActivity under Robolectric from a text file of steps, one per line, and
 * records the screen after each step. run copies optional data files, starts the activity through
 * its launcher intent and passes each step line to step, which acts on the first word and then
 * lets the main looper catch up. report prints the windows as an indented view tree, with Compose
 * nodes and map state nested under their views, and draws them into a numbered PNG. Every lookup
 * goes through windows(), so a showing dialog is searched and reported with the activity.
 * toastShown and answered keep a toast or a permission request from being reported again in later
 * reports.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.BackgroundLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prisavel.net.mapsv3_java.MainActivity;

/**
 * Starts the app as a user does and applies a file of steps; after each step it prints the visible
 * screen as text and saves a PNG. Not a test (its name is outside Surefire's default includes).
 *
 * <pre>
 * mvn -B test -Dtest=StartDriver -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=NATIVE \
 *     -Dsteps=steps.txt [-Dfiles=DIR] [-Dout=DIR]
 * </pre>
 *
 * Steps, one a line ('#' starts a comment; TEXT may be quoted):
 * tap ID|TEXT, longtap ID|TEXT, type ID TEXT (into the field, or the one in the view), back,
 * tab TITLE (bottom bar), menu TITLE (options menu), location LAT LON, allow (the permission the
 * app asks for),
 * maptap LAT LON, maplongpress LAT LON, mapdrag LAT LON, wait. On a Compose screen, tap and longtap
 * also find a node by its text or description.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDriver {

    /**
     * Set once in run after the activity reaches its resumed state; every step, lookup and report
     * reads it.
     */
    private Activity activity;

    /**
     * Output directory for the PNGs, from -Dout or else target/start, created in run before any
     * report writes to it.
     */
    private File out;

    /**
     * Counts reports and names their files: incremented before writing, so the start screen is
     * 01.png and the first step is 02.png; past 99 the names grow to three digits.
     */
    private int shot;

    /** The toast the screen text has told of last. */
    private Toast toastShown;

    /** The permission request the user has answered last. */
    private ShadowActivity.PermissionsRequest answered;

    /**
     * The data files are copied before the activity is built, so the app already finds them on its
     * first start.
     */
    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null) {
            throw new IllegalArgumentException("-Dsteps=FILE is required");
        }
        out = new File(System.getProperty("out", "target/start"));
        out.mkdirs();
        String files = System.getProperty("files");
        if (files != null) {
            // The whole tree is copied into the files dir, including a databases folder if there
            // is one; that folder is then copied again below.
            copyInto(new File(files).toPath(), ApplicationProvider.getApplicationContext().getFilesDir().toPath());
            // A databases folder in it also goes to the app's databases dir (databases/poi_database).
            File databases = new File(files, "databases");
            if (databases.isDirectory()) {
                // Only the parent of the poi_database path is used, which is the app's databases
                // directory; every file in the folder goes there, whatever its name.
                copyInto(databases.toPath(), ApplicationProvider.getApplicationContext()
                        .getDatabasePath("poi_database").getParentFile().toPath());
            }
        }

        // The activity is started with the same launcher intent the home screen would use, so
        // intent checks in the app see a normal start.
        Intent launcher = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher);
        // setup() takes the activity through create, start, resume and making it visible before
        // the first report.
        activity = controller.setup().get();
        // Lets work posted during startup run, so the start report shows the first real screen.
        settle();
        report("start");

        List<String> lines = Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        for (String raw : lines) {
            String line = raw.trim();
            // Only whole-line comments are skipped; a '#' later in a line stays in the argument,
            // so "tap OK # note" looks for "OK # note". Skipped lines get no report.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                step(line);
            } catch (RuntimeException | AssertionError e) {
                System.out.println("!! step failed: " + line + ": " + e);
                e.printStackTrace(System.out);
            }
            // Runs even after a failed step, so the screen state after the failure is still
            // printed and saved.
            report(line);
        }
    }

    private void step(String line) throws Exception {
        // Splits off the keyword at the first run of whitespace; the rest is unquoted as a whole,
        // so a step with no argument gets "".
        String[] parts = line.split("\\s+", 2);
        String argument = parts.length > 1 ? unquote(parts[1]) : "";
        switch (parts[0]) {
            case "tap":
            case "longtap": {
                boolean longClick = parts[0].equals("longtap");
                // Ordinary views are tried first; only when none matches are Compose semantics
                // nodes searched.
                View view = findOrNull(argument);
                if (view != null) {
                    click(view, longClick);
                } else {
                    clickNode(argument, longClick);
                }
                break;
            }
            case "type": {
                // Uses the raw rest of the line: the first word names the field and the remainder
                // is the text, so type search "Main St" types Main St into search. A type step
                // with no argument fails here with an index error.
                String[] fieldAndText = parts[1].split("\\s+", 2);
                // find throws when nothing matches; textField then steps into a container such as
                // a search view to reach its EditText.
                View field = textField(find(fieldAndText[0]));
                if (!(field instanceof EditText)) {
                    throw new IllegalArgumentException(fieldAndText[0] + " is not a text field");
                }
                // Focus is taken before the text changes, so focus listeners run in the same order
                // as for a user typing.
                field.requestFocus();
                ((EditText) field).setText(fieldAndText.length > 1 ? unquote(fieldAndText[1]) : "");
                break;
            }
            case "back": {
                // Back goes to a showing dialog before the activity, in the same order that
                // windows() uses.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                break;
            }
            case "tab": {
                // The first navigation bar in the decor view tree is used; the tab is matched by
                // its title text, description or id name inside that bar only.
                NavigationBarView bar = findBar(activity.getWindow().getDecorView());
                View item = bar == null ? null : find(bar, argument);
                if (item == null) {
                    throw new IllegalArgumentException("no tab " + argument);
                }
                click(item, false);
                break;
            }
            case "menu": {
                // The options menu may be null before it is created, which the loop condition
                // guards.
                Menu menu = shadowOf(activity).getOptionsMenu();
                MenuItem picked = null;
                // The loop does not stop at a match, so with duplicate titles the last item wins.
                for (int index = 0; menu != null && index < menu.size(); index++) {
                    if (argument.contentEquals(menu.getItem(index).getTitle())) {
                        picked = menu.getItem(index);
                    }
                }
                if (picked == null) {
                    throw new IllegalArgumentException("no menu item " + argument);
                }
                // Clicks the chosen item by its id, which Robolectric passes to the activity's
                // item-selection code.
                shadowOf(activity).clickMenuItem(picked.getItemId());
                break;
            }
            case "location": {
                // Expects two numbers, latitude first, for example "48.8566 2.3522".
                String[] latLon = argument.split("\\s+");
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(latLon[0]));
                location.setLongitude(Double.parseDouble(latLon[1]));
                // Accuracy of 5 metres, and both timestamps set to now, so the fix is not older
                // than the step that produced it.
                location.setAccuracy(5);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                LocationManager manager = activity.getSystemService(LocationManager.class);
                // The GPS provider is switched on first, so the app sees GPS as on when the fix
                // arrives.
                shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                shadowOf(manager).simulateLocation(location);
                break;
            }
            case "allow": {
                ShadowActivity.PermissionsRequest request = pendingPermissionRequest();
                if (request == null) {
                    throw new IllegalArgumentException("no permission is asked for");
                }
                // Granting in the shadow application makes later checkSelfPermission calls return
                // granted.
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                // Recorded before the callback, so a new request the app makes from inside the
                // callback is a different object and is still reported as pending.
                answered = request;
                // A new int array holds zeros, and PERMISSION_GRANTED is 0, so every permission is
                // reported as granted.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
                break;
            }
            case "maptap":
            case "maplongpress":
            case "mapdrag": {
                String[] latLon = argument.split("\\s+");
                // Only a shown map is found, the first in depth-first order of the activity's
                // views.
                MapView mapView = findMap(activity.getWindow().getDecorView());
                if (mapView == null) {
                    throw new IllegalArgumentException("no map is shown");
                }
                LatLng point = new LatLng(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]));
                if (parts[0].equals("maptap")) {
                    // Coordinates are passed as latitude then longitude, the order LatLng takes.
                    mapView.getMapLibreMap().simulateClick(point);
                } else if (parts[0].equals("mapdrag")) {
                    // The user drags the map until point is at its centre.
                    mapView.getMapLibreMap().simulateGestureMove(new CameraPosition.Builder(
                            mapView.getMapLibreMap().getCameraPosition()).target(point).build());
                } else {
                    mapView.getMapLibreMap().simulateLongClick(point);
                }
                break;
            }
            case "wait":
                // Unlike settle, this waits in real time for other threads that post back to the
                // main looper.
                waitForBackgroundWork();
                break;
            default:
                // An unknown keyword throws; run logs it and still reports the screen.
                throw new IllegalArgumentException("unknown step: " + parts[0]);
        }
        // Skipped when the step throws, but report still runs after it.
        settle();
    }

    /** Runs the main looper for a second of app time, so posted work and animations finish. */
    private void settle() {
        // Advances the main looper's clock by one second and runs every task due by then, so short
        // delays and animations complete before the next report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets background threads finish: idles the main looper until it stays empty for a while. */
    private void waitForBackgroundWork() throws InterruptedException {
        // A real-time cap of 60 seconds, so a looper that never goes quiet cannot hang the run.
        long end = System.currentTimeMillis() + 60_000;
        // Counts idle checks in a row: ten quiet checks 100 ms apart, about a second of real time,
        // end the wait, and any busy check starts the count again at zero.
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            // Each pass also advances app time by a second, so delayed posts come due while
            // threads finish.
            settle();
        }
    }

    /**
     * Depth-first and returns the first bar found, with no check that it is shown.
     */
    private static NavigationBarView findBar(View view) {
        if (view instanceof NavigationBarView) {
            return (NavigationBarView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                NavigationBarView found = findBar(group.getChildAt(index));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view if it is a text field, else the first text field inside it (a search view's field). */
    private static View textField(View view) {
        // Any view that is not a group is returned as it is, and the caller decides whether it is
        // an EditText.
        if (view instanceof EditText || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int index = 0; index < group.getChildCount(); index++) {
            View field = textField(group.getChildAt(index));
            if (field instanceof EditText) {
                return field;
            }
        }
        // With no EditText inside, the group itself comes back, so the caller's error names the
        // view that was asked for.
        return view;
    }

    private static String unquote(String text) {
        String trimmed = text.trim();
        // Strips one pair of double quotes only when the text both starts and ends with one; inner
        // quotes stay, so "a"b" becomes a"b, and a lone quote is left unchanged.
        if (trimmed.length() >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            return trimmed.substring(1, trimmed.length() - 1);
        }
        return trimmed;
    }

    /** The windows on screen, topmost last: the activity, then a showing dialog. */
    private List<View> windows() {
        // Only the most recently created dialog is checked; an older dialog that is still showing
        // is not included.
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /** A shown view whose id name, text or description is the argument; the topmost window first. */
    private View find(String idOrText) {
        View found = findOrNull(idOrText);
        if (found == null) {
            throw new IllegalArgumentException("nothing shown is " + idOrText);
        }
        return found;
    }

    private View findOrNull(String idOrText) {
        List<View> roots = windows();
        // Walks the windows from last to first, so a dialog's match is taken before the
        // activity's.
        for (int index = roots.size() - 1; index >= 0; index--) {
            View found = find(roots.get(index), idOrText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the Compose node whose text or description is the argument, or its nearest clickable parent. */
    private void clickNode(String text, boolean longClick) {
        // Here the windows are walked activity first, so a matching node in the activity is taken
        // before one in a dialog.
        List<SemanticsNode> nodes = new ArrayList<>();
        for (View root : windows()) {
            composeNodes(root, nodes);
        }
        for (SemanticsNode node : nodes) {
            // Matches the whole joined text or the whole joined description exactly; a partial
            // match is not enough.
            if (!text.equals(nodeText(node.getConfig())) && !text.equals(nodeDescription(node.getConfig()))) {
                continue;
            }
            // Climbs from the first matching node to the nearest ancestor that offers the click or
            // long-click action.
            for (SemanticsNode target = node; target != null; target = target.getParent()) {
                AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> action = SemanticsConfigurationKt.getOrNull(
                        target.getConfig(), longClick ? SemanticsActions.INSTANCE.getOnLongClick()
                                : SemanticsActions.INSTANCE.getOnClick());
                if (action != null && action.getAction() != null) {
                    action.getAction().invoke();
                    return;
                }
            }
            // Only the first matching node is tried; if none of its ancestors has the action, the
            // step fails without trying later matches.
            throw new IllegalArgumentException("nothing clickable holds " + text);
        }
        throw new IllegalArgumentException("nothing shown is " + text);
    }

    /** The semantics nodes of each Compose view under view, in tree order. */
    private static void composeNodes(View view, List<SemanticsNode> nodes) {
        // A view that is not shown is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        // The unmerged tree keeps each text on its own node, instead of folding it into a
        // clickable parent's merged label.
        if (view instanceof ViewRootForTest) {
            addNodes(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        }
        // Children are searched too, so Compose views nested inside ordinary views are found.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                composeNodes(group.getChildAt(index), nodes);
            }
        }
    }

    /**
     * Pre-order: each node comes before its children, which gives tree order.
     */
    private static void addNodes(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) {
            addNodes(child, nodes);
        }
    }

    /**
     * Parts are joined with no separator, so the parts "Foo" and "Bar" match the text "FooBar".
     */
    private static String nodeText(SemanticsConfiguration config) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getText());
        if (text == null || text.isEmpty()) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        for (AnnotatedString part : text) {
            joined.append(part.getText());
        }
        return joined.toString();
    }

    private static String nodeDescription(SemanticsConfiguration config) {
        List<String> description = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getContentDescription());
        // Several descriptions are joined with single spaces; none gives null, so it cannot match.
        return description == null || description.isEmpty() ? null : String.join(" ", description);
    }

    private View find(View view, String idOrText) {
        // isShown is false when this view or any ancestor is not visible or not attached, so
        // hidden subtrees never match.
        if (!view.isShown()) {
            return null;
        }
        // A view is checked before its children, so a container whose description matches wins
        // over a child with the same text.
        if (idOrText.equals(idName(view)) || (view instanceof TextView
                && idOrText.contentEquals(((TextView) view).getText()))
                || idOrText.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                View found = find(group.getChildAt(index), idOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view or its nearest clickable parent; a list row is clicked through its list. */
    private void click(View view, boolean longClick) {
        // target climbs towards the root; child keeps the last view that was not clickable, which
        // the error message names.
        View target = view;
        View child = view;
        while (target != null) {
            ViewParent parent = target.getParent();
            // Checked before clickability at each level: a short tap on something with no
            // clickable view between it and a list row becomes an item click at that row's
            // position, so the list's item listener fires. Long taps use the view's own long
            // click.
            if (parent instanceof AdapterView && !longClick) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            if (longClick ? target.isLongClickable() : target.isClickable()) {
                break;
            }
            child = target;
            // The root's parent is not a View, which ends the climb with target null.
            target = parent instanceof View ? (View) parent : null;
        }
        if (target == null) {
            throw new IllegalArgumentException("nothing clickable holds " + describe(child));
        }
        if (longClick) {
            target.performLongClick();
        } else {
            target.performClick();
        }
    }

    private void report(String step) throws IOException {
        // Each block starts with "== " and the step line, so the printed output can be split per
        // step.
        StringBuilder text = new StringBuilder("== ").append(step).append('\n');
        for (View root : windows()) {
            dump(root, 0, text);
        }
        ShadowActivity.PermissionsRequest request = pendingPermissionRequest();
        if (request != null) {
            text.append("[asks for ").append(String.join(", ", request.requestedPermissions)).append("]\n");
        }
        Toast toast = ShadowToast.getLatestToast();
        // Compared by object, so each toast is mentioned once, in the first report after it
        // appears.
        if (toast != null && toast != toastShown) {
            toastShown = toast;
            text.append("[toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"]\n");
        }
        System.out.print(text);
        shot++;
        File png = new File(out, String.format("%02d.png", shot));
        View decor = activity.getWindow().getDecorView();
        // Sized to the activity window; the at-least-1 floor avoids a zero-sized bitmap, which
        // createBitmap rejects. Dialog parts outside the activity bounds are clipped.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white base, so areas no view paints come out white instead of transparent.
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            int[] location = new int[2];
            root.getLocationOnScreen(location);
            // Saving and restoring around each window keeps one window's translation from adding
            // to the next.
            int saved = canvas.save();
            canvas.translate(location[0], location[1]);
            try {
                root.draw(canvas);
            } catch (RuntimeException e) {
                // Compose can't draw without native graphics: that window stays blank (README "Start").
            } finally {
                canvas.restoreToCount(saved);
            }
        }
        try (OutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("-> " + png.getPath());
    }

    private void dump(View view, int depth, StringBuilder text) {
        // Views moved off the window (a hidden bottom sheet) are not on the screen either.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0
                || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Two spaces of indent per tree level.
        text.append("  ".repeat(depth)).append(describe(view)).append('\n');
        if (view instanceof ViewRootForTest) {
            // A Compose screen: its nodes with text or a description, in tree order.
            List<SemanticsNode> nodes = new ArrayList<>();
            // Compose nodes are printed one level under their view, only those with text or a
            // description; line breaks in text are written as \n to keep one line per node.
            addNodes(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
            for (SemanticsNode node : nodes) {
                String nodeText = nodeText(node.getConfig());
                String description = nodeDescription(node.getConfig());
                if (nodeText != null || description != null) {
                    text.append("  ".repeat(depth + 1)).append("compose")
                            .append(nodeText != null ? " \"" + nodeText.replace("\n", "\\n") + '"' : "")
                            .append(description != null ? " [" + description + ']' : "").append('\n');
                }
            }
        }
        if (view instanceof MapView) {
            // Map details sit one level under the map view.
            describeMap(((MapView) view).getMapLibreMap(), "  ".repeat(depth + 1), text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                dump(group.getChildAt(index), depth + 1, text);
            }
        }
    }

    /** What the map stand-in shows: the camera, the background colour and the features of each source. */
    private static void describeMap(MapLibreMap map, String indent, StringBuilder text) {
        CameraPosition camera = map.getCameraPosition();
        // Locale.ROOT keeps '.' as the decimal sign, giving for example "camera 48.85660, 2.35220
        // zoom 12.0 bearing 0 tilt 0".
        text.append(indent).append(String.format(Locale.ROOT, "camera %.5f, %.5f zoom %.1f bearing %.0f tilt %.0f%n",
                camera.target.getLatitude(), camera.target.getLongitude(), camera.zoom, camera.bearing, camera.tilt));
        Style style = map.getStyle();
        if (style == null) {
            text.append(indent).append("no style\n");
            return;
        }
        for (Layer layer : style.getLayers()) {
            // Only background layers that have a colour set are printed, with the property's raw
            // value.
            if (layer instanceof BackgroundLayer && layer.getProperty("background-color") != null) {
                text.append(indent).append("background ").append(layer.getProperty("background-color").value).append('\n');
            }
        }
        for (Source source : style.getSources()) {
            if (source instanceof GeoJsonSource) {
                // A null filter asks the source for all of its features.
                List<Feature> features = ((GeoJsonSource) source).querySourceFeatures(null);
                if (!features.isEmpty()) {
                    text.append(indent).append("source ").append(source.getId()).append(": ");
                    // Prints at most three geometries as GeoJSON; with five features, three are
                    // printed followed by "; ... (5)". Sources with no features are left out.
                    for (int index = 0; index < Math.min(3, features.size()); index++) {
                        text.append(index > 0 ? "; " : "").append(features.get(index).geometry().toJson());
                    }
                    text.append(features.size() > 3 ? "; ... (" + features.size() + ")" : "").append('\n');
                }
            }
        }
    }

    private static MapView findMap(View view) {
        // A map that is not shown is passed over, and the search goes on to later views.
        if (view instanceof MapView && view.isShown()) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                MapView found = findMap(group.getChildAt(index));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app's permission request the user has not answered, if permissions are still missing. */
    private ShadowActivity.PermissionsRequest pendingPermissionRequest() {
        // Only the most recent request is considered; once it has been answered through allow, it
        // is no longer pending.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return null;
        }
        // Pending while any permission in the request is still missing: a request for two
        // permissions with only one granted still counts.
        for (String permission : request.requestedPermissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return request;
            }
        }
        return null;
    }

    private static String describe(View view) {
        // The simple class name comes first, then "#" and the id name, then the text in quotes or
        // else the description in brackets, then state flags.
        StringBuilder line = new StringBuilder(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        // Text takes precedence, so a TextView with text never shows its description.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText().toString().replace("\n", "\\n")).append('"');
        } else if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            line.append(" checked");
        }
        if (view instanceof NavigationBarItemView && ((NavigationBarItemView) view).getItemData() != null
                && ((NavigationBarItemView) view).getItemData().isChecked()) {
            line.append(" checked");
        }
        if (view.isSelected()) {
            line.append(" selected");
        }
        if (!view.isEnabled()) {
            line.append(" disabled");
        }
        return line.toString();
    }

    private static String idName(View view) {
        // View.NO_ID is -1; zero and negative ids are not resource ids, so they have no name.
        if (view.getId() == View.NO_ID || view.getId() <= 0) {
            return null;
        }
        try {
            // Ids that are not in the resources, such as generated ones, throw, and the view is
            // treated as unnamed.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            return null;
        }
    }

    private static void copyInto(Path from, Path to) throws IOException {
        // The stream is closed by the try; Files.walk lists a directory before its contents, so
        // each folder exists before its files are copied.
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // The root maps to to itself; going through toString lets a relative path from one
                // file system resolve against another.
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    // Existing files in the app directories are overwritten.
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
