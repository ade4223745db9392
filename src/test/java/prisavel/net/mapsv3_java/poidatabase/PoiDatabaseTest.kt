/*
 * Tests the POI Room database on Robolectric. Most tests write rows with raw SQL through the open
 * helper of an in-memory instance, then read them back through the DAOs. LiveData queries are read
 * with the await helper, which pumps the main looper until a value arrives. One test instead
 * copies the bundled template database file to the app's database path, adds a row, and clears the
 * private singleton so that getDatabase opens that file. JUnit builds a new test object for each
 * test, so each test gets its own empty db, and close runs after every test.
 */
package prisavel.net.mapsv3_java.poidatabase

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class PoiDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets execSQL and the sync DAO calls run on the test thread. The
     * in-memory database is thrown away on close, so no rows carry over between tests.
     */
    private val db: PoiDatabase =
        Room.inMemoryDatabaseBuilder(context, PoiDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Uses bound arguments, so a null name, amenity or highway is stored as SQL NULL; only these
     * six columns are written.
     */
    private fun poi(id: String, name: String?, lat: Double, lon: Double, amenity: String? = null, highway: String? = null) =
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO poi (osm_id, name, lat, lon, amenity, highway) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf(id, name, lat, lon, amenity, highway))

    /**
     * Registers a permanent observer and idles the Robolectric main looper until the first
     * emission or for up to 5 seconds, then detaches the observer and returns the first value.
     * Room posts LiveData results to the main thread, so the observer never fires unless the
     * looper is idled. If nothing arrives in time, first() throws NoSuchElementException.
     */
    private fun <T> LiveData<T>.await(): T {
        val values = mutableListOf<T>()
        val observer = Observer<T> { values += it }
        observeForever(observer)
        val deadline = System.currentTimeMillis() + 5_000
        while (values.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        removeObserver(observer)
        return values.first()
    }

    /**
     * Every other FuelUpdate argument is a fixed value, so rows differ only in id, uniqueId,
     * record time, sync time and aval92.
     */
    private fun fuel(id: String, uniqueId: Long, recordTime: Long, syncTime: Long, aval92: Int) =
        FuelUpdate(id, uniqueId, "Station", "node/1", aval92, recordTime, 1, recordTime, 0, null, -1, null, 1, null,
            0, 1, "ok", recordTime, syncTime)

    @Test
    fun openingFromTheTemplateKeepsTheRowsItHolds() {
        // A poi_database made from the shipped template, with one row added, as a first run leaves it.
        val file = context.getDatabasePath("poi_database").apply { parentFile!!.mkdirs() }
        // The bundled template is copied to the database path before Room is involved, so
        // getDatabase finds an existing file rather than creating one.
        context.assets.open("map-gh/poi_database_template_2.db").use { input -> file.outputStream().use { input.copyTo(it) } }
        // The row is written with plain SQLite, outside Room, and the handle is closed by use
        // before Room opens the same file.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("INSERT INTO poi (osm_id, name, lat, lon, highway) VALUES ('n1', 'Sule', 16.77, 96.16, 'bus_stop')")
        }
        // getDatabase caches its instance in the private static INSTANCE field. Clearing it by
        // reflection forces a fresh open of the copied file instead of reusing an instance built
        // earlier.
        val instance = PoiDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        instance.set(null, null)
        val app = PoiDatabase.getDatabase(context)
        try {
            // The sync query runs on a worker thread; get() blocks until it finishes and rethrows
            // any failure as an ExecutionException.
            val found = Executors.newSingleThreadExecutor().submit<List<Poi>> {
                app.poiDao().getNearbyTransportPoisSync(16.7, 16.8, 96.1, 96.2)
            }.get()
            assertEquals(listOf("Sule"), found.map { it.name })
        } finally {
            // Closing the instance and clearing the singleton again keeps later callers from
            // getting this closed instance.
            app.close()
            instance.set(null, null)
        }
    }

    @Test
    fun textSearchRanksByMatchTierThenDistance() {
        // n3 can match only through its amenity, n4 is a bus stop, and n6 matches neither its name
        // nor its amenity.
        poi("n1", "Blue Cafe", 16.80, 96.15)
        poi("n2", "Cafe", 16.90, 96.30)
        poi("n3", "Tea House", 16.80, 96.15, amenity = "cafe")
        poi("n4", "Cafe Roma", 16.81, 96.16, highway = "bus_stop")
        poi("n5", "Cafe Far", 16.95, 96.40)
        poi("n6", "Bakery", 16.80, 96.15)

        // The expected order runs: the exact name first, then names that start with the term
        // ordered by distance, then a name that only contains it, then the amenity-only match.
        // Cafe Roma (0.01, 0.01 away) comes before Cafe Far (0.15, 0.25 away).
        val byDistance = db.poiDao().getMatchedWordsByDistance("cafe", 16.80, 96.15).await()
        assertEquals(listOf("Cafe", "Cafe Roma", "Cafe Far", "Blue Cafe", "Tea House"), byDistance.map { it.name })
        // The unsorted query finds the same five rows; Bakery is the only one left out.
        assertEquals(5, db.poiDao().getMatchedWords("cafe").await().size)

        // The accented term keeps the same tiers. Within the prefix tier, Cafe Far, a place, moves
        // ahead of the nearer bus stop Cafe Roma.
        val shown = PoiSearch.rankForDisplay(byDistance, "café", 16.80, 96.15)
        // Within one match rank, places come before stops.
        assertEquals(listOf("Cafe", "Cafe Far", "Cafe Roma", "Blue Cafe", "Tea House"), shown.map { it.name })
        // Tea House has no matching name, so its subtitle shows its amenity and its distance from
        // the reference point, 0 m because it sits on that point.
        assertEquals("cafe · 0 m", PoiSearch.subtitleFor(shown.last(), 16.80, 96.15))
    }

    @Test
    fun boundingBoxQueriesLeaveOutPoisOutsideTheBox() {
        // Each kind has one row inside the box 16.7..16.9 N, 96.1..96.2 E and one outside it: Fuel
        // Out is out by latitude and Stop Out by longitude.
        poi("in", "Fuel In", 16.80, 96.15, amenity = "fuel")
        poi("out", "Fuel Out", 17.80, 96.15, amenity = "fuel")
        poi("stop", "Stop In", 16.81, 96.16, highway = "bus_stop")
        poi("far_stop", "Stop Out", 16.81, 97.16, highway = "bus_stop")

        assertEquals(listOf("Fuel In"), db.poiDao()
            .getFixedSearchForBoundingBoxAmenity("fuel", "fuel", 16.7, 16.9, 96.1, 96.2).await().map { it.name })
        // Only highway rows come back, so the fuel row inside the box is not listed.
        assertEquals(listOf("Stop In"), db.poiDao().getNearbyTransportPoisSync(16.7, 16.9, 96.1, 96.2).map { it.name })
    }

    @Test
    fun guideAndFuelDaosReadWhatTheyStore() {
        val sql = db.openHelper.writableDatabase
        // Yangon has two rows of different types, so the distinct-article query must collapse them
        // into one.
        for (row in listOf(arrayOf("Yangon", "see", "Pagoda", 16.79, 96.14), arrayOf("Yangon", "eat", "Noodle Shop", 16.78, 96.15),
                arrayOf("Bagan", "see", "Temple", 21.17, 94.86))) {
            sql.execSQL("INSERT INTO wikivoyage_en (article, type, title, latitude, longitude) VALUES (?, ?, ?, ?, ?)", row)
        }
        val guides = db.wikivoyageArticleDao()
        assertEquals(setOf("Yangon", "Bagan"), guides.getDistinctArticlesEn().await().map { it.article }.toSet())
        // Types come back sorted and without duplicates.
        assertEquals(listOf("eat", "see"), guides.getAllDistinctTypes().await())
        assertEquals(setOf("Pagoda", "Noodle Shop"), guides.getArticlesEn("Yangon").await().map { it.title }.toSet())
        assertEquals("Pagoda", guides.getArticleDetailsEn("Pagoda").await()?.title)
        // Only Temple lies in 21.0..21.3 N, 94.8..94.9 E.
        assertEquals("Temple", guides.getByLocation(21.0, 21.3, 94.8, 94.9)?.title)
        // No stored row has a wikidata value, so this lookup finds nothing.
        assertNull(guides.getByWikidata("Q1"))

        val fuels = db.fuelUpdateDao()
        // a and b share uniqueId 7, while c has uniqueId 8 and the lowest sync time.
        fuels.insertFule_UpdateAll(listOf(fuel("a", 7, 100, 1_000, 1), fuel("b", 7, 200, 2_000, 0), fuel("c", 8, 300, 500, 1)))
        // Inserting a again with sync time 1500 and aval92 -1 replaces the earlier row. The full
        // list below still has three rows, and the map shows -1 for a.
        fuels.insertFule_UpdateAll(listOf(fuel("a", 7, 100, 1_500, -1)))
        assertEquals(mapOf("a" to -1, "b" to 0), fuels.loadAllFuel_UpdatesLiveData(7).await().associate { it.fb_id to it.aval92 })
        // The maximum is b's 2000; a's replacement raised a only to 1500.
        assertEquals(2_000L, fuels.getMaximumSyncTime())
        // The expected order c, b, a matches descending record time (300, 200, 100).
        assertEquals(listOf("c", "b", "a"), fuels.loadAllFuel_Updates().map { it.fb_id })
    }
}
