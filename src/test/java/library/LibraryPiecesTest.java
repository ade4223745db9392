/*
 * Robolectric tests that pin down the behaviour of small library classes: ordering and printing of
 * values, thread naming, a stored on/off setting, package queries, reading from a parcel, and
 * startup initializers with dependencies. Each test builds its subject directly. The only shared
 * state is the static list that the initializer classes append to.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import androidx.test.core.app.ApplicationProvider;
import app.concurrent.NamedThreadFactory;
import app.datacollection.DataCollectionConfig;
import app.instantapp.PackageQuery;
import app.instantapp.PackageQueryHolder;
import app.startup.AppInitializer;
import app.startup.Initializer;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import map.parcel.LatLngParcelReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.geometry.LatLng;
import org.robolectric.RobolectricTestRunner;
import uuid.Uuid;

/** The jobs that library pieces in the tree complete on their own. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void fixedDecimalsCompareAcrossDigitCountsAndPrintWithLeadingZeros() {
        K7.a_2 half = new K7.a_2(5, 1);
        // The pairs (5, 1), (500, 3) and (50, 2) must compare and test as equal, while (51, 2)
        // must sort above them.
        assertEquals(0, half.compareTo(new K7.a_2(500, 3)));
        assertEquals(half, new K7.a_2(50, 2));
        assertTrue(half.compareTo(new K7.a_2(51, 2)) < 0);
        // In these cases the second argument is the number of digits printed after the point, with
        // zeros filled in front of a short value: (5, 3) gives three digits after the point.
        assertEquals("0.005", new K7.a_2(5, 3).toString());
        assertEquals("12.34", new K7.a_2(1234, 2).toString());
    }

    @Test
    public void uuidPrintsAsHexGroupsAndOrdersUnsigned() {
        Uuid uuid = new Uuid(0x123e4567e89b12d3L, 0xa456426614174000L);
        assertEquals("123e4567-e89b-12d3-a456-426614174000", uuid.toString());
        assertEquals("00000000-0000-0000-0000-000000000000", Uuid.NIL.toString());
        // Long.MIN_VALUE has only the top bit set, so read unsigned it is larger than
        // Long.MAX_VALUE; a signed compare would give the opposite answer. The next line checks
        // the low half the same way, where -1L is all ones.
        assertTrue(new Uuid(Long.MIN_VALUE, 0L).compareTo(new Uuid(Long.MAX_VALUE, 0L)) > 0);
        assertTrue(new Uuid(1L, -1L).compareTo(new Uuid(1L, 1L)) > 0);
    }

    @Test
    public void namedThreadFactoryNamesEachThreadFromTheCounter() {
        // The AtomicLong supplies the number for %d, starting at 3 and advancing once per thread;
        // Boolean.TRUE asks for daemon threads.
        NamedThreadFactory factory = new NamedThreadFactory(Executors.defaultThreadFactory(), "loader-%d", new AtomicLong(3), Boolean.TRUE);
        Thread first = factory.newThread(() -> { });
        Thread second = factory.newThread(() -> { });
        assertEquals("loader-3", first.getName());
        assertEquals("loader-4", second.getName());
        assertTrue(first.isDaemon());
    }

    @Test
    public void dataCollectionIsOnByDefaultAndFollowsTheStoredSetting() {
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(new DataCollectionConfig(context, "app", null).enabled);
        // Writing false under the data-collection key, in the device-protected preference file
        // whose name ends with the name app, turns the setting off for app only; an instance named
        // other reads its own file and stays on.
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:app", 0)
                .edit().putBoolean("firebase_data_collection_default_enabled", false).commit();
        assertFalse(new DataCollectionConfig(context, "app", null).enabled);
        assertTrue(new DataCollectionConfig(context, "other", null).enabled);
    }

    @Test
    public void packageQueriesSeeThisAppAsAnInstalledApp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PackageQuery query = PackageQueryHolder.get(context);
        // The query must return this app's own package entry and must not report the caller as an
        // instant app.
        assertEquals(context.getPackageName(), query.getApplicationInfo2(0, context.getPackageName()).packageName);
        assertFalse(query.isCallerInstantApp());
    }

    @Test
    public void latLngIsReadBackFromAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new LatLng(16.78, 96.16), 0);
        parcel.setDataPosition(0);
        // The class loader of LatLng is passed so the parcelable can be recreated; an exact match
        // with a delta of 0.0 is expected because the doubles are written and read back unchanged.
        LatLng read = (LatLng) LatLngParcelReader.readLatLng(parcel, LatLng.class.getClassLoader());
        parcel.recycle();
        assertEquals(16.78, read.getLatitude(), 0.0);
        assertEquals(96.16, read.getLongitude(), 0.0);
    }

    /**
     * Records the order of create calls made by First and Second. It is static because
     * AppInitializer creates those classes itself from their names in the metadata.
     */
    static final List<String> created = new ArrayList<>();

    public static class First implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("first");
            return "first";
        }

        @Override
        public List<Class<? extends androidx.startup.Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Second implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("second");
            return "second";
        }

        @Override
        public List<Class<? extends androidx.startup.Initializer<?>>> dependencies() {
            return Collections.singletonList(First.class);
        }
    }

    @Test
    public void appInitializerRunsDiscoveredInitializersOnceAfterTheirDependencies() {
        Context context = ApplicationProvider.getApplicationContext();
        Bundle metadata = new Bundle();
        // Only Second carries the androidx.startup value. First carries another value, so First
        // can run only as Second's dependency, and ahead of it.
        metadata.putString(Second.class.getName(), "androidx.startup");
        metadata.putString(First.class.getName(), "not an initializer entry");
        AppInitializer initializer = new AppInitializer(context);
        initializer.discoverAndInitialize(metadata);
        // The second pass must not call create again, so the list still holds exactly two entries.
        initializer.discoverAndInitialize(metadata);
        assertEquals(List.of("first", "second"), created);
        // initialized maps each initializer class to the value its create returned.
        assertEquals("second", initializer.initialized.get(Second.class));
    }
}
