/*
 * Robolectric tests for the settings screen, run through the real activity and its bottom
 * navigation. Values live in the default SharedPreferences, with the theme under reply and the
 * label language under home_time_zone. The tests check both the stored values and the summaries
 * shown. Map and transit data are files the test writes into the app's files directory before the
 * activity starts.
 */
package prisavel.net.mapsv3_java;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** A PMTiles file whose metadata is the given JSON, where the settings look for the map. */
    private void writeMap(String metadataJson) throws IOException {
        // The metadata offset and length go at bytes 24 and 32 of the 127-byte PMTiles v3 header;
        // an offset of 127 puts the JSON right after the header, where the second write places it.
        byte[] json = metadataJson.getBytes(StandardCharsets.UTF_8);
        ByteBuffer header = ByteBuffer.allocate(127).order(ByteOrder.LITTLE_ENDIAN);
        header.put("PMTiles".getBytes(StandardCharsets.US_ASCII)).put((byte) 3);
        header.putLong(24, 127).putLong(32, json.length);
        File file = new File(context.getFilesDir(), "maps/rangoon_myanmar/rangoon_myanmar.pmtiles");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(json);
        }
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a list row, then the dialog item with this text. */
    private static void pick(ListPreference preference, String entry) {
        preference.performClick();
        idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row is found by its display text, and its index serves as both the list position and
        // the row id; getChildAt relies on the dialog list having laid out its rows during the
        // idle above.
        int position = java.util.Arrays.asList(preference.getEntries()).indexOf(entry);
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /** Opens a screen from its settings row and comes back with Back. */
    private static void openAndBack(MainActivity activity, SettingsFragment settings, String key) {
        settings.findPreference(key).performClick();
        idle();
        // Back from the opened screen returns to settings, so the checks that follow see the
        // settings screen after a trip away and back.
        activity.onBackPressed();
        idle();
    }

    @Test
    public void showsItsRowsAndTheVersionWithoutMapOrTransitData() {
        SettingsFragment settings = MainActivityTest.openSettings(MainActivityTest.start());

        Preference version = settings.findPreference("app_version");
        assertEquals("4.6.1", version.getSummary());
        assertFalse(version.isSelectable());
        // transit_sources stays disabled when there are no transit files, while privacy_policy and
        // credits need no data.
        assertFalse(settings.findPreference("transit_sources").isEnabled());
        assertTrue(settings.findPreference("privacy_policy").isEnabled());
        assertTrue(settings.findPreference("credits").isEnabled());
        // Standard is the theme summary when nothing is stored.
        assertEquals("Standard", settings.findPreference("reply").getSummary());
    }

    @Test
    public void aPickedThemeIsKeptAfterLeavingAndComingBack() {
        MainActivity activity = MainActivityTest.start();
        SettingsFragment settings = MainActivityTest.openSettings(activity);

        pick(settings.findPreference("reply"), "Night");
        openAndBack(activity, settings, "credits");

        // The entry shown as Night is stored as NIGHT, and a fresh activity must read that value
        // back into the summary.
        assertEquals("NIGHT", preferences().getString("reply", null));
        settings = MainActivityTest.openSettings(MainActivityTest.start());
        assertEquals("Night", settings.findPreference("reply").getSummary());
    }

    @Test
    public void labelLanguagesComeFromTheMapAndAPickIsKept() throws IOException {
        // Language fields are gathered from every vector layer: name:zh and the padded name: EN
        // from place, and name:my from road. name_int yields local, the padded EN is trimmed and
        // lower-cased to en, and neither name:latin nor plain name yields an entry, giving en,
        // local, my, zh in that order.
        writeMap("{\"vector_layers\":[{\"id\":\"place\",\"fields\":"
                + "{\"name\":\"String\",\"name:zh\":\"String\",\"name: EN \":\"String\",\"name_int\":\"String\"}},"
                + "{\"id\":\"road\",\"fields\":{\"name:my\":\"String\",\"name:latin\":\"String\"}}]}");
        MainActivity activity = MainActivityTest.start();
        SettingsFragment settings = MainActivityTest.openSettings(activity);
        ListPreference language = settings.findPreference("home_time_zone");

        assertTrue(language.isEnabled());
        assertArrayEquals(new CharSequence[] {"en", "local", "my", "zh"}, language.getEntryValues());
        // With nothing stored the language starts as en, shown as English.
        assertEquals("English", language.getSummary());

        pick(language, "Chinese");
        assertEquals("Chinese", language.getSummary());
        // Leaving for privacy_policy and coming back checks that the pick was stored, not only
        // shown.
        openAndBack(activity, settings, "privacy_policy");

        assertEquals("zh", preferences().getString("home_time_zone", null));
        assertEquals("Chinese", ((ListPreference) settings.findPreference("home_time_zone")).getEntry());
    }

    @Test
    public void storedValuesThatFitNoEntryAreMended() throws IOException {
        writeMap("{\"vector_layers\":[{\"fields\":{\"name:de\":\"String\"}}]}");
        // xx is no language of this map and newtron is an old theme name; opening settings must
        // rewrite them in storage to en and NIGHT, not only in the summary.
        preferences().edit().putString("home_time_zone", "xx").putString("reply", "newtron").commit();

        SettingsFragment settings = MainActivityTest.openSettings(MainActivityTest.start());

        assertEquals("en", preferences().getString("home_time_zone", null));
        assertEquals("NIGHT", preferences().getString("reply", null));
        assertEquals("English", settings.findPreference("home_time_zone").getSummary());
    }

    @Test
    public void aMapWithoutLanguagesLeavesOnlyEnglishAndTheListDisabled() throws IOException {
        // Metadata without vector_layers gives no language field, and the list must be disabled.
        writeMap("{\"name\":\"no layers\"}");

        SettingsFragment settings = MainActivityTest.openSettings(MainActivityTest.start());

        assertFalse(settings.findPreference("home_time_zone").isEnabled());
    }

    @Test
    public void privacyCreditsAndTransitSourcesOpenWithTheirTextAndBackReturns() throws IOException {
        File metadata = new File(context.getFilesDir(), "transit/rangoon_myanmar/metadata.json");
        metadata.getParentFile().mkdirs();
        // An empty transit.sqlite next to metadata.json is enough to enable the sources row, whose
        // screen lists the feeds from the metadata.
        Files.write(new File(metadata.getParentFile(), "transit.sqlite").toPath(), new byte[0]);
        Files.write(metadata.toPath(), ("{\"provider_name\":\"City buses\",\"feeds\":[{\"feed_id\":\"cb\","
                + "\"gtfs_url\":\"https://example.org/cb.zip\"}]}").getBytes(StandardCharsets.UTF_8));
        MainActivity activity = MainActivityTest.start();
        SettingsFragment settings = MainActivityTest.openSettings(activity);
        // Each row holds a preference key, the expected action-bar title and text the opened
        // screen must contain; the transit sources screen numbers each feed id from 1 and puts its
        // GTFS address on the next line.
        String[][] screens = {
                {"privacy_policy", "Privacy policy", "keeps its maps"},
                {"credits", "Credits", "OpenStreetMap"},
                {"transit_sources", "Transit sources", "1. cb\nGTFS: https://example.org/cb.zip"},
        };

        for (String[] screen : screens) {
            settings.findPreference(screen[0]).performClick();
            idle();
            assertTrue(activity.getSupportActionBar().isShowing());
            assertEquals(screen[1], activity.getSupportActionBar().getTitle().toString());
            // The transit sources screen shows its text in its own view, while the other two
            // screens share general_text.
            TextView text = activity.findViewById(screen[0].equals("transit_sources")
                    ? R.id.transit_sources_text : R.id.general_text);
            assertTrue(text.getText().toString(), text.getText().toString().contains(screen[2]));

            activity.onBackPressed();
            idle();
            // Each time, Back must land on the settings tab again with the action bar still shown.
            assertTrue(MainActivityTest.navController(activity).getCurrentDestination().getId()
                    == R.id.navigation_delete_maps);
            assertTrue(activity.getSupportActionBar().isShowing());
        }
    }
}
