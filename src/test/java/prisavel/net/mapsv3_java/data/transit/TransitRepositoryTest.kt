/*
 * Builds small transit packs on disk and checks how TransitRepository reads them back. pack writes
 * a metadata.json and a transit.sqlite under the app's files directory, with fixed stops, routes,
 * variants and a shape, plus whatever schedule tables the caller's lambda adds. Each test then
 * opens the pack by city id and queries it. minutes encodes departure times into the blob the
 * schedule table stores. The repository is closed after each test so the next test opens its own
 * pack.
 */
package prisavel.net.mapsv3_java.data.transit

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class TransitRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a fresh test instance for each test method, so every test gets its own
     * repository.
     */
    private val repository = TransitRepository(context)

    @After
    fun close() = repository.closeTransitDb()

    /** A tiny pack under transit/<cityId>/: one route with two variants, three stops, and [schedules]. */
    private fun pack(cityId: String, schemaVersion: Int, schedules: SQLiteDatabase.() -> Unit = {}) {
        // The pack lives at transit/<cityId> under filesDir; the tests rename it or look it up by
        // that id.
        val dir = File(context.filesDir, "transit/$cityId").apply { mkdirs() }
        // schema_version is written as a JSON string, not a number; every test passes 2.
        File(dir, "metadata.json").writeText("""{"schema_version": "$schemaVersion", "city_id": "$cityId"}""")
        // Rows go in out of order: variant r36_1 before r36_0, and airport at seq 2 before sule at
        // seq 1. The ordering the map test asserts must therefore come from the queries. use
        // closes the database once the tables are filled.
        SQLiteDatabase.openOrCreateDatabase(File(dir, "transit.sqlite"), null).use { db ->
            listOf(
                "CREATE TABLE metadata (key TEXT, value TEXT)",
                "INSERT INTO metadata VALUES ('agency_timezone', 'Asia/Yangon')",
                "CREATE TABLE routes (route_id TEXT, short_name TEXT, long_name TEXT, route_type INTEGER, color TEXT)",
                "INSERT INTO routes VALUES ('r36', '36', 'Sule - Airport', 3, 'E53935'), ('r3', '3', 'Circle', 2, NULL)",
                "CREATE TABLE route_variants (variant_id TEXT, route_id TEXT, direction_id INTEGER, rep_trip_id TEXT)",
                "INSERT INTO route_variants VALUES ('r36_1', 'r36', 1, 't2'), ('r36_0', 'r36', 0, 't1')",
                "CREATE TABLE route_stops (variant_id TEXT, stop_id TEXT, seq INTEGER)",
                "INSERT INTO route_stops VALUES ('r36_0', 'airport', 2), ('r36_0', 'sule', 1)",
                "CREATE TABLE route_shapes (variant_id TEXT, polyline TEXT, source TEXT)",
                "INSERT INTO route_shapes VALUES ('r36_0', '_p~iF~ps|U_ulLnnqC', 'gtfs')",
                "CREATE TABLE stops (stop_id TEXT, name TEXT, lat REAL, lon REAL, stop_type INTEGER, parent_station TEXT)",
                "INSERT INTO stops VALUES ('sule', 'node/12 Sule', 16.7750, 96.1590, 0, NULL), " +
                    "('airport', 'Airport', 16.9070, 96.1330, 0, NULL), ('central', 'Central', 16.7800, 96.1650, 1, NULL)",
                "CREATE TABLE stop_routes (stop_id TEXT, variant_id TEXT)",
                "INSERT INTO stop_routes VALUES ('sule', 'r36_0'), ('sule', 'r36_1')"
            ).forEach(db::execSQL)
            // Extra tables are created on the same open database before it closes; the default
            // lambda adds none, which leaves a pack without schedule tables.
            db.schedules()
        }
    }

    /**
     * Packs each minute count as two bytes, low byte first: 490 becomes 234, 1 (234 + 1 × 256).
     * Values above 65535 lose their upper bits, since only two bytes are kept.
     */
    private fun minutes(vararg values: Int) = ByteArray(values.size * 2).also { blob ->
        values.forEachIndexed { i, m -> blob[2 * i] = (m and 0xFF).toByte(); blob[2 * i + 1] = (m shr 8).toByte() }
    }

    @Test
    fun mapQueriesReadStopsRoutesVariantsAndShapes() {
        pack("rangoon_myanmar", 2)
        // The pack is found under the alias after the first underscore too.
        File(context.filesDir, "transit/rangoon_myanmar").renameTo(File(context.filesDir, "transit/myanmar"))
        // The leading space and capital letters must not stop the lookup; the assertion needs the
        // repository to reach the renamed directory from this id.
        assertTrue(repository.openTransitDb(" Rangoon_Myanmar"))

        // Only sule is a type-0 stop inside this box: airport lies at latitude 16.907, outside it,
        // and central has stop_type 1. The stored name is "node/12 Sule", so the expected "Sule"
        // shows the prefix is dropped.
        assertEquals(listOf("Sule"), repository.getStopsByTypeInBbox(0, 16.7, 96.1, 16.8, 96.2, 0).map { it.name })
        // Compared as a set because no order is asserted; sule and central fall inside the box,
        // airport does not.
        assertEquals(setOf("sule", "central"), repository.getStopsInBbox(16.7, 96.1, 16.8, 96.2, 10).map { it.stopId }.toSet())
        // sule serves both r36 variants through stop_routes, so the route comes back once per
        // variant, each time with r36's colour.
        assertEquals(listOf("E53935", "E53935"), repository.getRoutesForStop("sule").map { it.color })
        // Direction 1 was inserted first; the result is expected in ascending direction.
        assertEquals(listOf(0, 1), repository.getRouteVariants("r36").map { it.directionId })
        // Ordered by seq rather than by insertion: sule has seq 1.
        assertEquals(listOf("sule", "airport"), repository.getStopsForVariant("r36_0").map { it.stopId })
        // The stored polyline text comes back unchanged.
        assertEquals("_p~iF~ps|U_ulLnnqC", repository.getShapeForVariant("r36_0")?.encodedPolyline)
        // Prefix match; the exact short name sorts first.
        assertEquals(listOf("r3", "r36"), repository.searchRouteByShortName("3").map { it.routeId })
    }

    /**
     * Three groups at sule: group 1 runs daily towards Airport, and group 2 has an empty headsign
     * in direction 1. Group 3 also heads to Airport, but on service "extra", which a type-2
     * calendar exception takes out on the test day.
     */
    @Test
    fun departuresComePerHeadsignInTimeOrderWithoutRemovedServices() {
        pack("yangon", 2) {
            listOf(
                "CREATE TABLE service_calendars (service_id TEXT, monday INTEGER, tuesday INTEGER, wednesday INTEGER, " +
                    "thursday INTEGER, friday INTEGER, saturday INTEGER, sunday INTEGER, start_date TEXT, end_date TEXT)",
                "INSERT INTO service_calendars VALUES ('daily', 1, 1, 1, 1, 1, 1, 1, '20250101', '20251231'), " +
                    "('extra', 1, 1, 1, 1, 1, 1, 1, '20250101', '20251231')",
                "CREATE TABLE service_calendar_dates (service_id TEXT, service_date TEXT, exception_type INTEGER)",
                "INSERT INTO service_calendar_dates VALUES ('extra', '20250305', 2)",
                "CREATE TABLE schedule_departure_groups (group_id INTEGER, route_id TEXT, stop_id TEXT, headsign TEXT, direction_id INTEGER)",
                "INSERT INTO schedule_departure_groups VALUES (1, 'r36', 'sule', 'Airport', 0), (2, 'r36', 'sule', '', 1), " +
                    "(3, 'r36', 'sule', 'Airport', 0)",
                "CREATE TABLE schedule_group_departures (group_id INTEGER, service_id TEXT, departure_minutes BLOB)"
            ).forEach(::execSQL)
            val insert = "INSERT INTO schedule_group_departures VALUES (?, ?, ?)"
            // 08:10 ... 09:00 local time; the removed service would leave at 08:05.
            execSQL(insert, arrayOf(1, "daily", minutes(490, 520, 500, 510, 540)))
            // 495, 08:15, is the only departure in direction 1.
            execSQL(insert, arrayOf(2, "daily", minutes(495)))
            // 485, 08:05, would be the first Airport departure if service "extra" ran that day.
            execSQL(insert, arrayOf(3, "extra", minutes(485)))
        }
        assertTrue(repository.openTransitDb("yangon"))
        // 08:00 in Yangon (UTC+6:30) on Wednesday 5 March 2025.
        val now = Instant.parse("2025-03-05T01:30:00Z")

        // Now is minute 480 of the local day.
        val groups = repository.getUpcomingScheduledDepartures("sule", "r36", now)
        // Groups 1 and 3 share the Airport headsign, and group 3 adds nothing once its service is
        // removed. The empty headsign falls back to "Direction 2", which is direction_id 1 plus
        // one.
        assertEquals(listOf("Airport", "Direction 2"), groups.map { it.headsign })
        val airport = groups[0].departures.map { Instant.ofEpochMilli(it.scheduledEpochMillis) }
        // Only the first three upcoming Airport times are expected: 490, 500 and 510 minutes, that
        // is 08:10 to 08:30 local. Subtracting 6:30 gives 01:40 to 02:00 UTC. 520 and 540 are left
        // out.
        assertEquals(listOf("01:40", "01:50", "02:00").map { Instant.parse("2025-03-05T$it:00Z") }, airport)
        // 490 − 480 = 10 minutes from now.
        assertEquals("10 min", groups[0].departures[0].relativeLabel)
    }

    @Test
    fun packWithoutScheduleTablesIsReportedAsSuch() {
        pack("mandalay", 2)
        // Checked directly through a new TransitDbHelper, before the repository opens the pack.
        assertFalse(TransitDbHelper(context).hasCompatibleSchedulePack("mandalay"))
        // Opening still succeeds without schedule tables; only schedule support is reported off.
        assertTrue(repository.openTransitDb("mandalay"))
        assertFalse(repository.supportsScheduledDepartures())
        // Without schedule support the departures query yields an empty list rather than failing.
        assertEquals(emptyList<DirectionDeparturesUiModel>(),
            repository.getUpcomingScheduledDepartures("sule", "r36", Instant.parse("2025-03-05T01:30:00Z")))
    }
}
