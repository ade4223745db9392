/*
 * Robolectric tests for the main activity's bottom navigation, window insets and up navigation.
 * SettingsFragmentTest reuses start and openSettings. start launches the activity as the launcher
 * would, and openSettings switches to the settings tab and returns its fragment. Each step drains
 * the main looper so navigation has finished before the test reads any state.
 */
package prisavel.net.mapsv3_java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup takes the activity through create, start, resume and visible, and the idle after
        // it runs whatever those steps posted to the main thread.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Picks the settings tab and returns its screen. */
    static SettingsFragment openSettings(MainActivity activity) {
        // Selecting the item navigates as a user tap would; navigation_delete_maps must be the
        // item whose screen is a SettingsFragment, as the cast below requires.
        activity.binding.navView.setSelectedItemId(R.id.navigation_delete_maps);
        shadowOf(Looper.getMainLooper()).idle();
        // The primary navigation fragment of the nav host's child manager is the screen currently
        // shown inside the host.
        return (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    static NavController navController(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
    }

    @Test
    public void opensWithFourTabsOnTheStartScreen() {
        MainActivity activity = start();

        Menu tabs = activity.binding.navView.getMenu();
        assertEquals(4, tabs.size());
        assertEquals(R.id.navigation_maps, tabs.getItem(0).getItemId());
        NavController navController = navController(activity);
        int start = navController.getGraph().getStartDestinationId();
        assertEquals(start, navController.getCurrentDestination().getId());
        // The bottom bar's selected item must equal the start destination, so the tab id and the
        // destination id are the same number.
        assertEquals(start, activity.binding.navView.getSelectedItemId());
    }

    @Test
    public void systemBarInsetsPadTheContentTopAndTheBarBottom() {
        MainActivity activity = start();

        // A top inset of 24 and a bottom inset of 48 pixels are sent to the root, and its listener
        // must put the top one on the content container and the bottom one on the navigation bar.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build();
        ViewCompat.dispatchApplyWindowInsets(activity.binding.root, insets);

        assertEquals(24, activity.binding.container.getPaddingTop());
        assertEquals(48, activity.binding.navView.getPaddingBottom());
    }

    @Test
    public void upFromAScreenOfATabReturnsToTheTab() {
        MainActivity activity = start();
        SettingsFragment settings = openSettings(activity);
        NavController navController = navController(activity);
        int tab = navController.getCurrentDestination().getId();
        // Tapping Credits must move away from the tab's destination.
        settings.findPreference("credits").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tab == navController.getCurrentDestination().getId());

        // onSupportNavigateUp returns true when the up step was handled.
        assertTrue(activity.onSupportNavigateUp());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(tab, navController.getCurrentDestination().getId());
    }
}
