/*
 * Tests a fuel station's update list, its sync with a Firestore store and the add-update form,
 * driving MainActivity under Robolectric. Tests open a station the way the map does and tap
 * through the screens. They then check the shown rows, the rows stored in the Room database, and
 * log output. Server documents are added directly through the Firestore client. Room work runs off
 * the main thread, and results are awaited by idling the main looper in a loop. One test binds the
 * list adapter directly to check row reuse.
 */
package prisavel.net.mapsv3_java.ui.pois.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import prisavel.net.mapsv3_java.MainActivity;
import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.poidatabase.FuelUpdate;

/** A fuel station's updates: the list, the sync with the server and adding an update. */
@RunWith(RobolectricTestRunner.class)
public class FuelUpdatesTest {

    /**
     * Uses the pattern the screen shows times in, with the default locale and time zone, so
     * expected texts match.
     */
    private static final SimpleDateFormat SHOWN = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());

    private final Context context = ApplicationProvider.getApplicationContext();

    private MainActivity activity;

    /** The stored updates, read off the main thread as Room requires. */
    private static FuelUpdate[] stored() throws Exception {
        return Executors.newSingleThreadExecutor()
                .submit(() -> MapsApplication.DatabaseHolder.getDatabase().fuelUpdateDao().loadAllFuel_Updates()).get();
    }

    /** The POI database outlives a test (MapsApplication keeps it), so each test starts with no updates. */
    @Before
    public void clearUpdates() throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> MapsApplication.DatabaseHolder.getDatabase().clearAllTables()).get();
    }

    /**
     * Launched from the launcher intent so the nav host and its graph are in place before
     * openStation navigates.
     */
    private void start() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        settle();
    }

    private NavController navController() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
    }

    /** Opens a station's updates the way the map's fuel button does (AmenityClickListener). */
    private void openStation(String name, double lat, double lon) {
        Bundle bundle = new Bundle();
        bundle.putString("amenityName", name);
        bundle.putString("osmId", null);
        bundle.putDouble("poi_lat", lat);
        bundle.putDouble("poi_lon", lon);
        navController().navigate(R.id.action_addToRouteFragment, bundle, null);
        settle();
    }

    private View screen() {
        // The current screen is the nav host's primary fragment; requireView() fails if it has no
        // view yet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private void tap(int id) {
        screen().findViewById(id).performClick();
        settle();
    }

    private String text(View view, int id) {
        TextView textView = view.findViewById(id);
        // Returning "(hidden)" lets asserts tell a hidden field from a visible one with empty
        // text.
        return textView.getVisibility() == View.VISIBLE ? textView.getText().toString() : "(hidden)";
    }

    private RecyclerView list() {
        return screen().findViewById(R.id.recycler_view);
    }

    /** Runs the main thread and lets background work finish until the condition holds. */
    private static void waitUntil(Check condition) throws Exception {
        // At most 100 tries of 50 ms plus a looper idle each, about five seconds, then the final
        // assert fails on timeout.
        for (int tries = 0; tries < 100 && !condition.holds(); tries++) {
            Thread.sleep(50);
            settle();
        }
        assertTrue(condition.holds());
    }

    private interface Check {
        /**
         * Unlike BooleanSupplier, holds() may throw, which lets conditions call stored().
         */
        boolean holds() throws Exception;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A document on the server, as another user's update would be. */
    private static void onServer(long uniqueId, long recordTime, long aval92) {
        // Only unique_id, record_time and aval92 are set; other fields are left off the document.
        Map<String, Object> update = new HashMap<>();
        update.put("unique_id", uniqueId);
        update.put("record_time", recordTime);
        update.put("aval92", aval92);
        FirebaseFirestore.getInstance().a().add(update);
        settle();
    }

    @Test
    public void anAddedUpdateShowsInItsStationsListOnly() throws Exception {
        start();
        openStation("Station A", 16.8, 96.15);
        waitUntil(() -> text(screen(), R.id.tv_last_sync_time).length() > 0);
        assertEquals(0, list().getAdapter().getItemCount());
        // Never synced: the newest sync time is 0.
        assertEquals(SHOWN.format(0L), text(screen(), R.id.tv_last_sync_time));

        tap(R.id.fuel_update_add_button);
        tap(R.id.btn_95_available);
        tap(R.id.btn_ad_not_available);
        // The date and time fields appear once a fuel status is set; the last test shows them gone
        // with none set.
        assertEquals(View.VISIBLE, screen().findViewById(R.id.date_time_fields).getVisibility());
        // Seen yesterday at 09:05, picked in the date and time dialogs.
        Calendar seen = Calendar.getInstance();
        seen.add(Calendar.DAY_OF_MONTH, -1);
        tap(R.id.et_date);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from zero, as DatePickerDialog's updateDate expects.
        datePicker.updateDate(seen.get(Calendar.YEAR), seen.get(Calendar.MONTH), seen.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(R.id.et_time);
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Both dates expected below are the picked day at the picked time.
        String seenText = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(seen.getTime()) + " 09:05";
        // Record time is taken at save, so it is checked against the minute before and after the
        // tap.
        long before = System.currentTimeMillis();
        tap(R.id.btn_save);

        assertEquals(R.id.fuelUpdatesFragment, navController().getCurrentDestination().getId());
        waitUntil(() -> list().getAdapter().getItemCount() == 1 && list().getChildCount() == 1);
        View row = list().getChildAt(0);
        assertEquals("Station A", text(row, R.id.fuelUpdatesAmenityName));
        assertEquals("Available", text(row, R.id.fuelUpdatesAval95));
        assertEquals("since", text(row, R.id.fuelUpdatesAval95dateTitle));
        assertEquals("Not available", text(row, R.id.fuelUpdatesAvalAD));
        // Date titles show only for statuses that were set: 95 shows "since", AD and 92 stay
        // hidden.
        assertEquals("(hidden)", text(row, R.id.fuelUpdatesAvalADdateTitle));
        assertEquals("Unknown", text(row, R.id.fuelUpdatesAval92));
        assertEquals("(hidden)", text(row, R.id.fuelUpdatesAval92dateTitle));
        String recordTime = text(row, R.id.fuelUpdatesRecordTime);
        assertTrue(recordTime, recordTime.equals(SHOWN.format(before)) || recordTime.equals(SHOWN.format(System.currentTimeMillis())));
        assertEquals(seenText, text(row, R.id.fuelUpdatesAval95date));
        assertEquals(seenText, text(row, R.id.fuelUpdatesAvalADdate));

        activity.onBackPressed();
        settle();
        // Station B's coordinates differ, so its list holds no update from Station A.
        openStation("Station B", 16.81, 96.15);
        waitUntil(() -> text(screen(), R.id.tv_last_sync_time).length() > 0);
        // Gives any late load time to fill the list before asserting it is still empty.
        Thread.sleep(300);
        settle();
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void syncKeepsTheNewestFiveAndRunsWhenStaleOrOnTheButton() throws Exception {
        long station = util.PoiIdUtils.uniqueIdFromLatLon(16.8, 96.15);
        for (int update = 1; update <= 6; update++) {
            // Record times run 1000…6000 ms, with aval92 alternating 1, 0, 1, 0, 1, 0.
            onServer(station, update * 1000L, update % 2);
        }
        // Same latitude, other longitude: a different station, whose update must not be stored for
        // Station A.
        onServer(util.PoiIdUtils.uniqueIdFromLatLon(16.8, 96.16), 9000L, 1);
        start();
        long before = System.currentTimeMillis();
        openStation("Station A", 16.8, 96.15);

        // The newest sync is older than five minutes (there is none), so the list syncs.
        waitUntil(() -> stored().length == 5);
        long oldest = Long.MAX_VALUE;
        long synced = 0L;
        for (FuelUpdate update : stored()) {
            assertEquals(Long.valueOf(station), update.getUnique_id());
            assertTrue(update.getSync_time() >= before);
            oldest = Math.min(oldest, update.getRecord_time());
            synced = Math.max(synced, update.getSync_time());
        }
        // Five rows whose oldest is 2000 means the 1000 update was dropped: the newest five are
        // 2000 to 6000.
        assertEquals(2000L, oldest);

        // Back within five minutes: the last sync time shows, and no sync runs until the button
        // is tapped.
        activity.onBackPressed();
        settle();
        // This newer server document must not arrive until the sync button is tapped.
        onServer(station, 7000L, 0);
        openStation("Station A", 16.8, 96.15);
        String lastSync = SHOWN.format(synced);
        waitUntil(() -> text(screen(), R.id.tv_last_sync_time).equals(lastSync));
        // Gives a sync that should not run time to show itself before the count is checked.
        Thread.sleep(300);
        settle();
        assertEquals(5, stored().length);
        tap(R.id.btn_sync);
        waitUntil(() -> stored().length == 6);
    }

    @Test
    public void anUpdateSavedWithNothingSetIsAllUnknown() throws Exception {
        start();
        openStation("Station A", 16.8, 96.15);
        tap(R.id.fuel_update_add_button);
        // With no status set the date and time fields stay hidden, and saving stores an update
        // with every status unknown.
        assertEquals(View.GONE, screen().findViewById(R.id.date_time_fields).getVisibility());
        tap(R.id.btn_save);

        waitUntil(() -> list().getChildCount() == 1);
        View row = list().getChildAt(0);
        for (int status : new int[]{R.id.fuelUpdatesAval92, R.id.fuelUpdatesAval95, R.id.fuelUpdatesAvalAD,
                R.id.fuelUpdatesAvalSD, R.id.fuelUpdatesAvalk}) {
            assertEquals("Unknown", text(row, status));
        }
        // The 95 date field is visible but empty, unlike the waiting and queue titles, which are
        // hidden.
        assertEquals("", text(row, R.id.fuelUpdatesAval95date));
        assertEquals("(hidden)", text(row, R.id.fuelUpdatesIsWaitingTitle));
        assertEquals("(hidden)", text(row, R.id.fuelUpdatesIsQueueShortTitle));
    }

    @Test
    public void aSaveTheServerRefusesIsLogged() throws Exception {
        // The store keeps its documents under files/firestore; a file there makes writes fail.
        assertTrue(new File(context.getFilesDir(), "firestore").createNewFile());
        start();
        openStation("Station A", 16.8, 96.15);
        tap(R.id.fuel_update_add_button);
        tap(R.id.btn_95_available);
        tap(R.id.btn_save);

        // The failure must be logged as an error carrying its exception under the form's tag.
        waitUntil(() -> ShadowLog.getLogsForTag("AddFuelDetailsFragment").stream()
                .anyMatch(log -> log.type == Log.ERROR && log.throwable != null));
        // After the failed save the app is back on the updates list, with nothing listed.
        assertEquals(R.id.fuelUpdatesFragment, navController().getCurrentDestination().getId());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnUpdate() {
        FuelUpdate noPetrol = new FuelUpdate("a", 1L, "Station A", null, 0, null, 1, 5000L, null, null, null, null,
                null, null, null, null, "", 5000L, 5000L);
        FuelUpdate petrolOnly = new FuelUpdate("b", 1L, "Station A", null, 1, 7000L, null, null, null, null, null, null,
                null, null, null, null, "", 7000L, 7000L);
        // The click callback does nothing; only binding is under test.
        FuelUpdatesListAdapter adapter = new FuelUpdatesListAdapter(update -> { });
        adapter.submitList(List.of(noPetrol, petrolOnly));
        // The holder is created once and bound twice, as a reused row would be.
        FuelUpdatesListAdapter.MovieViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // After binding the second update, its 92 date and title show. The 95 fields from the
        // first update are cleared to empty text.
        assertEquals("since", text(row.itemView, R.id.fuelUpdatesAval92dateTitle));
        assertEquals(SHOWN.format(7000L), text(row.itemView, R.id.fuelUpdatesAval92date));
        assertEquals("", text(row.itemView, R.id.fuelUpdatesAval95));
        assertEquals("", text(row.itemView, R.id.fuelUpdatesAval95date));
    }
}
