package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
 * tap ID|TEXT, longtap ID|TEXT, type ID TEXT, back, tab TITLE (bottom bar), menu TITLE (options
 * menu), location LAT LON,
 * maptap LAT LON, maplongpress LAT LON, wait.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDriver {

    private Activity activity;

    private File out;

    private int shot;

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
            copyInto(new File(files).toPath(), ApplicationProvider.getApplicationContext().getFilesDir().toPath());
        }

        Intent launcher = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher);
        activity = controller.setup().get();
        settle();
        report("start");

        List<String> lines = Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                step(line);
            } catch (RuntimeException | AssertionError e) {
                System.out.println("!! step failed: " + line + ": " + e);
                e.printStackTrace(System.out);
            }
            report(line);
        }
    }

    private void step(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String argument = parts.length > 1 ? unquote(parts[1]) : "";
        switch (parts[0]) {
            case "tap":
                click(find(argument), false);
                break;
            case "longtap":
                click(find(argument), true);
                break;
            case "type": {
                String[] fieldAndText = parts[1].split("\\s+", 2);
                View field = find(fieldAndText[0]);
                if (!(field instanceof EditText)) {
                    throw new IllegalArgumentException(fieldAndText[0] + " is not a text field");
                }
                field.requestFocus();
                ((EditText) field).setText(fieldAndText.length > 1 ? unquote(fieldAndText[1]) : "");
                break;
            }
            case "back": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                break;
            }
            case "tab": {
                NavigationBarView bar = findBar(activity.getWindow().getDecorView());
                View item = bar == null ? null : find(bar, argument);
                if (item == null) {
                    throw new IllegalArgumentException("no tab " + argument);
                }
                click(item, false);
                break;
            }
            case "menu": {
                Menu menu = shadowOf(activity).getOptionsMenu();
                MenuItem picked = null;
                for (int index = 0; menu != null && index < menu.size(); index++) {
                    if (argument.contentEquals(menu.getItem(index).getTitle())) {
                        picked = menu.getItem(index);
                    }
                }
                if (picked == null) {
                    throw new IllegalArgumentException("no menu item " + argument);
                }
                shadowOf(activity).clickMenuItem(picked.getItemId());
                break;
            }
            case "location": {
                String[] latLon = argument.split("\\s+");
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(latLon[0]));
                location.setLongitude(Double.parseDouble(latLon[1]));
                location.setAccuracy(5);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                LocationManager manager = activity.getSystemService(LocationManager.class);
                shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                shadowOf(manager).simulateLocation(location);
                break;
            }
            case "maptap":
            case "maplongpress":
                // Hook for the map stand-in: it lands with the map issue.
                throw new UnsupportedOperationException("the map stand-in is not in the app yet");
            case "wait":
                waitForBackgroundWork();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + parts[0]);
        }
        settle();
    }

    /** Runs the main looper for a second of app time, so posted work and animations finish. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets background threads finish: idles the main looper until it stays empty for a while. */
    private void waitForBackgroundWork() throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            settle();
        }
    }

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

    private static String unquote(String text) {
        String trimmed = text.trim();
        if (trimmed.length() >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            return trimmed.substring(1, trimmed.length() - 1);
        }
        return trimmed;
    }

    /** The windows on screen, topmost last: the activity, then a showing dialog. */
    private List<View> windows() {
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
        List<View> roots = windows();
        for (int index = roots.size() - 1; index >= 0; index--) {
            View found = find(roots.get(index), idOrText);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("nothing shown is " + idOrText);
    }

    private View find(View view, String idOrText) {
        if (!view.isShown()) {
            return null;
        }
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
        View target = view;
        View child = view;
        while (target != null) {
            ViewParent parent = target.getParent();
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
        StringBuilder text = new StringBuilder("== ").append(step).append('\n');
        for (View root : windows()) {
            dump(root, 0, text);
        }
        System.out.print(text);
        shot++;
        File png = new File(out, String.format("%02d.png", shot));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            int[] location = new int[2];
            root.getLocationOnScreen(location);
            canvas.save();
            canvas.translate(location[0], location[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("-> " + png.getPath());
    }

    private void dump(View view, int depth, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        text.append("  ".repeat(depth)).append(describe(view)).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                dump(group.getChildAt(index), depth + 1, text);
            }
        }
    }

    private static String describe(View view) {
        StringBuilder line = new StringBuilder(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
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
        if (!view.isEnabled()) {
            line.append(" disabled");
        }
        return line.toString();
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() <= 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            return null;
        }
    }

    private static void copyInto(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
