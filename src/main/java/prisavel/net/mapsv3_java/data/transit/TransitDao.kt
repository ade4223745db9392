/*
 * Reads a transit SQLite database and maps its rows into model records: metadata, routes and their
 * variants, stops, shapes, schedules and service calendars. Each public query runs a parameterized
 * rawQuery, walks the cursor inside use so it is closed, and replaces nullable columns with empty
 * strings or fixed defaults. Optional schema parts (compact or legacy schedule tables, an R-tree
 * index, a stop_code column) are probed on first need and cached in volatile fields, so one DAO
 * serves databases with different schemas. Every stop row passes through mapStop, which cleans the
 * display name. Bounding-box lookups try the R-tree first and switch to a plain lat/lon filter for
 * good once an R-tree query throws.
 */
package prisavel.net.mapsv3_java.data.transit

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import java.time.LocalDate

class TransitDao(private val db: SQLiteDatabase) {
    @Volatile
    private var compactScheduleTablesSupported: Boolean? = null

    @Volatile
    private var legacyScheduleTablesSupported: Boolean? = null

    @Volatile
    private var rtreeSupported: Boolean? = null

    @Volatile
    private var stopCodeSupported: Boolean? = null

    /**
     * Matches one or more leading OSM references, each followed by optional whitespace, for
     * example "node/123 way/45 " at the start of "node/123 way/45 Central".
     */
    private val osmRefPrefix =
        Regex("^(?:(?:node|way|relation)/\\d+\\s*)+", RegexOption.IGNORE_CASE)
    /**
     * Matches a value that is nothing but one OSM reference, such as "relation/9"; the fallbacks
     * use it to reject bare references as display names.
     */
    private val osmRefOnly = Regex("^(?:node|way|relation)/\\d+$", RegexOption.IGNORE_CASE)
    /**
     * Anchored to the whole string, so it matches only a single token that starts with a letter
     * and has at least one separator-joined part, such as "Bus.Stop01"; any space in the name
     * stops the match.
     */
    private val namespacedId = Regex("^[A-Za-z][A-Za-z0-9]*(?:[._:/-][A-Za-z0-9]+)+$")
    /**
     * Case-insensitive "odpt" followed by one or more separators, removed from the start of a
     * name.
     */
    private val odptPrefix = Regex("^odpt[._:/-]+", RegexOption.IGNORE_CASE)

    /**
     * Rows with a null key are skipped, a null value becomes "", and a repeated key keeps the
     * value of its last row.
     */
    fun getMetadataMap(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        db.rawQuery("SELECT key, value FROM metadata", emptyArray()).use { cursor ->
            while (cursor.moveToNext()) {
                val key = cursor.getString(0) ?: continue
                val value = cursor.getString(1) ?: ""
                result[key] = value
            }
        }
        return result
    }

    /**
     * direction_id is coalesced to 0 in the select, but the ORDER BY uses the raw column, so rows
     * with a NULL direction sort first in SQLite yet are reported as direction 0.
     */
    fun getRouteVariants(routeId: String): List<RouteVariant> {
        val list = mutableListOf<RouteVariant>()
        val sql = """
            SELECT variant_id, route_id, COALESCE(direction_id, 0), rep_trip_id
            FROM route_variants
            WHERE route_id = ?
            ORDER BY direction_id, variant_id
        """.trimIndent()
        db.rawQuery(sql, arrayOf(routeId)).use { cursor ->
            while (cursor.moveToNext()) {
                list += RouteVariant(
                    variantId = cursor.getString(0) ?: "",
                    routeId = cursor.getString(1) ?: "",
                    directionId = cursor.getInt(2),
                    repTripId = cursor.getString(3) ?: ""
                )
            }
        }
        return list
    }

    /**
     * Returns the variant's stops in rs.seq order; the select gains a seventh column only when the
     * stops table has stop_code, which is why parseStopCode checks the column count.
     */
    fun getStopsForVariant(variantId: String): List<TransitStop> {
        val list = mutableListOf<TransitStop>()
        val sql = """
            SELECT s.stop_id, s.name, s.lat, s.lon, s.stop_type, s.parent_station${stopCodeSelect("s")}
            FROM route_stops rs
            JOIN stops s ON s.stop_id = rs.stop_id
            WHERE rs.variant_id = ?
            ORDER BY rs.seq ASC
        """.trimIndent()
        db.rawQuery(sql, arrayOf(variantId)).use { cursor ->
            while (cursor.moveToNext()) {
                list += mapStop(
                    stopId = cursor.getString(0) ?: "",
                    rawName = cursor.getString(1),
                    lat = cursor.getDouble(2),
                    lon = cursor.getDouble(3),
                    stopType = cursor.getInt(4),
                    parentStation = cursor.getString(5),
                    stopCode = parseStopCode(cursor, 6)
                )
            }
        }
        return list
    }

    /**
     * Returns null when the variant has no shape row; the return inside use still closes the
     * cursor because use is inline.
     */
    fun getShapeForVariant(variantId: String): RouteShape? {
        val sql = """
            SELECT variant_id, polyline, source
            FROM route_shapes
            WHERE variant_id = ?
            LIMIT 1
        """.trimIndent()
        db.rawQuery(sql, arrayOf(variantId)).use { cursor ->
            if (!cursor.moveToFirst()) return null
            return RouteShape(
                variantId = cursor.getString(0) ?: "",
                encodedPolyline = cursor.getString(1) ?: "",
                source = cursor.getString(2) ?: ""
            )
        }
    }

    fun getStopsInBbox(
        minLat: Double,
        minLon: Double,
        maxLat: Double,
        maxLon: Double,
        limit: Int
    ): List<TransitStop> {
        // A zero or negative limit becomes 500, so a call with limit 0 or -5 returns up to 500
        // stops rather than none.
        val safeLimit = if (limit <= 0) 500 else limit
        // The first SQLiteException from the R-tree path stores false, so this call and every
        // later one go straight to the lat/lon query.
        if (isRtreeSupported()) {
            try {
                val rtreeHits = queryStopsRtree(minLat, minLon, maxLat, maxLon, safeLimit, null)
                rtreeSupported = true
                return rtreeHits
            } catch (e: SQLiteException) {
                rtreeSupported = false
            }
        }
        return queryStopsLatLon(minLat, minLon, maxLat, maxLon, safeLimit, null)
    }

    fun getStopsByTypeInBbox(
        stopType: Int,
        minLat: Double,
        minLon: Double,
        maxLat: Double,
        maxLon: Double,
        limit: Int
    ): List<TransitStop> {
        // Same limit default and R-tree fallback as getStopsInBbox, with the stop type added as an
        // extra filter in both query paths.
        val safeLimit = if (limit <= 0) 500 else limit
        if (isRtreeSupported()) {
            try {
                val hits = queryStopsRtree(minLat, minLon, maxLat, maxLon, safeLimit, stopType)
                rtreeSupported = true
                return hits
            } catch (e: SQLiteException) {
                rtreeSupported = false
            }
        }
        return queryStopsLatLon(minLat, minLon, maxLat, maxLon, safeLimit, stopType)
    }

    /**
     * Inner joins drop stop_routes rows whose variant or route is missing; a NULL route_type
     * becomes 9 and a NULL color is passed through as null.
     */
    fun getRoutesForStop(stopId: String): List<StopRouteInfo> {
        val list = mutableListOf<StopRouteInfo>()
        val sql = """
            SELECT sr.variant_id,
                   rv.route_id,
                   COALESCE(r.short_name, ''),
                   COALESCE(r.long_name, ''),
                   COALESCE(r.route_type, 9),
                   COALESCE(rv.direction_id, 0),
                   r.color
            FROM stop_routes sr
            JOIN route_variants rv ON rv.variant_id = sr.variant_id
            JOIN routes r ON r.route_id = rv.route_id
            WHERE sr.stop_id = ?
            ORDER BY r.short_name, rv.direction_id
        """.trimIndent()
        db.rawQuery(sql, arrayOf(stopId)).use { cursor ->
            while (cursor.moveToNext()) {
                list += StopRouteInfo(
                    variantId = cursor.getString(0) ?: "",
                    routeId = cursor.getString(1) ?: "",
                    routeShortName = cursor.getString(2) ?: "",
                    routeLongName = cursor.getString(3) ?: "",
                    routeType = cursor.getInt(4),
                    directionId = cursor.getInt(5),
                    color = cursor.getString(6)
                )
            }
        }
        return list
    }

    fun getScheduledDepartureGroupsForStopAndRoute(
        stopId: String,
        routeId: String
    ): List<ScheduledDepartureGroupRecord> {
        // Returns empty without querying when any of the four compact schedule tables is missing.
        if (!hasCompactScheduleTables()) return emptyList()
        val list = mutableListOf<ScheduledDepartureGroupRecord>()
        // Yields one row per group and service id pair, since each group is joined to its
        // schedule_group_departures rows; the departure minutes stay an undecoded blob, and a NULL
        // blob becomes an empty array.
        val sql = """
            SELECT g.group_id,
                   g.route_id,
                   COALESCE(r.short_name, ''),
                   g.stop_id,
                   d.service_id,
                   COALESCE(g.headsign, ''),
                   COALESCE(g.direction_id, 0),
                   d.departure_minutes
            FROM schedule_departure_groups g
            JOIN schedule_group_departures d ON d.group_id = g.group_id
            JOIN routes r ON r.route_id = g.route_id
            WHERE g.stop_id = ?
              AND g.route_id = ?
            ORDER BY g.direction_id ASC, g.headsign ASC, d.service_id ASC
        """.trimIndent()
        db.rawQuery(sql, arrayOf(stopId, routeId)).use { cursor ->
            while (cursor.moveToNext()) {
                list += ScheduledDepartureGroupRecord(
                    groupId = cursor.getLong(0),
                    routeId = cursor.getString(1) ?: "",
                    routeShortName = cursor.getString(2) ?: "",
                    stopId = cursor.getString(3) ?: "",
                    serviceId = cursor.getString(4) ?: "",
                    headsign = cursor.getString(5) ?: "",
                    directionId = cursor.getInt(6),
                    departureMinutesBlob = cursor.getBlob(7) ?: ByteArray(0)
                )
            }
        }
        return list
    }

    fun getScheduledStopTimesForStopAndRoute(
        stopId: String,
        routeId: String
    ): List<ScheduledStopTimeRecord> {
        // Returns empty without querying unless all four legacy schedule tables exist.
        if (!hasLegacyScheduleTables()) return emptyList()
        val list = mutableListOf<ScheduledStopTimeRecord>()
        // One row per stop time, sorted by departure_seconds with trip_id and stop_sequence as
        // tie-breakers; trips whose route is missing from routes are dropped by the inner join.
        val sql = """
            SELECT t.route_id,
                   COALESCE(r.short_name, ''),
                   st.stop_id,
                   st.trip_id,
                   t.service_id,
                   COALESCE(t.headsign, ''),
                   COALESCE(t.direction_id, 0),
                   st.departure_seconds
            FROM schedule_stop_times st
            JOIN schedule_trips t ON t.trip_id = st.trip_id
            JOIN routes r ON r.route_id = t.route_id
            WHERE st.stop_id = ?
              AND t.route_id = ?
            ORDER BY st.departure_seconds ASC, st.trip_id ASC, st.stop_sequence ASC
        """.trimIndent()
        db.rawQuery(sql, arrayOf(stopId, routeId)).use { cursor ->
            while (cursor.moveToNext()) {
                list += ScheduledStopTimeRecord(
                    routeId = cursor.getString(0) ?: "",
                    routeShortName = cursor.getString(1) ?: "",
                    stopId = cursor.getString(2) ?: "",
                    tripId = cursor.getString(3) ?: "",
                    serviceId = cursor.getString(4) ?: "",
                    headsign = cursor.getString(5) ?: "",
                    directionId = cursor.getInt(6),
                    departureSeconds = cursor.getInt(7)
                )
            }
        }
        return list
    }

    fun getServiceCalendarDateRecords(
        startDate: LocalDate,
        endDate: LocalDate
    ): List<ServiceCalendarDateRecord> {
        // Needs either schedule layout, since both include service_calendars and
        // service_calendar_dates.
        if (!supportsScheduledDepartures()) return emptyList()
        val list = mutableListOf<ServiceCalendarDateRecord>()
        // Both date bounds are inclusive and are bound as the text that formatServiceDate
        // produces.
        val sql = """
            SELECT service_id, service_date, exception_type
            FROM service_calendar_dates
            WHERE service_date >= ?
              AND service_date <= ?
        """.trimIndent()
        db.rawQuery(
            sql,
            arrayOf(formatServiceDate(startDate), formatServiceDate(endDate))
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // A row with a null service id or a null date is skipped rather than stored with a
                // default.
                val serviceId = cursor.getString(0) ?: continue
                val raw = cursor.getString(1) ?: continue
                list += ServiceCalendarDateRecord(
                    serviceId = serviceId,
                    serviceDate = parseServiceDate(raw),
                    exceptionType = cursor.getInt(2)
                )
            }
        }
        return list
    }

    fun getServiceCalendars(): List<ServiceCalendarRecord> {
        if (!supportsScheduledDepartures()) return emptyList()
        val list = mutableListOf<ServiceCalendarRecord>()
        val sql = """
            SELECT service_id, monday, tuesday, wednesday, thursday, friday, saturday, sunday,
                   start_date, end_date
            FROM service_calendars
        """.trimIndent()
        db.rawQuery(sql, emptyArray()).use { cursor ->
            while (cursor.moveToNext()) {
                // Rows with a null service id, start date or end date are skipped; the continue in
                // an argument expression abandons this record before it is built.
                val serviceId = cursor.getString(0) ?: continue
                list += ServiceCalendarRecord(
                    serviceId = serviceId,
                    startDate = parseServiceDate(cursor.getString(8) ?: continue),
                    endDate = parseServiceDate(cursor.getString(9) ?: continue),
                    monday = cursor.getInt(1) == 1,
                    tuesday = cursor.getInt(2) == 1,
                    wednesday = cursor.getInt(3) == 1,
                    thursday = cursor.getInt(4) == 1,
                    friday = cursor.getInt(5) == 1,
                    saturday = cursor.getInt(6) == 1,
                    sunday = cursor.getInt(7) == 1
                )
            }
        }
        return list
    }

    /**
     * True only for the group-based layout that getScheduledDepartureGroupsForStopAndRoute reads.
     */
    fun supportsCompactScheduledDepartures(): Boolean = hasCompactScheduleTables()

    /**
     * True when either schedule layout is present.
     */
    fun supportsScheduledDepartures(): Boolean =
        hasCompactScheduleTables() || hasLegacyScheduleTables()

    /**
     * Returns null when no route has this id; NULL names become "" and a NULL route_type becomes
     * 9.
     */
    fun getRouteById(routeId: String): TransitRoute? {
        val sql = """
            SELECT route_id, COALESCE(short_name, ''), COALESCE(long_name, ''),
                   COALESCE(route_type, 9), color
            FROM routes
            WHERE route_id = ?
            LIMIT 1
        """.trimIndent()
        db.rawQuery(sql, arrayOf(routeId)).use { cursor ->
            if (!cursor.moveToFirst()) return null
            return TransitRoute(
                routeId = cursor.getString(0) ?: "",
                shortName = cursor.getString(1) ?: "",
                longName = cursor.getString(2) ?: "",
                routeType = cursor.getInt(3),
                color = cursor.getString(4)
            )
        }
    }

    fun searchRouteByShortName(
        query: String,
        limit: Int = 50
    ): List<TransitRoute> {
        // The query is trimmed first, and a blank one returns empty without touching the database.
        val q = query.trim()
        if (q.isEmpty()) return emptyList()
        val list = mutableListOf<TransitRoute>()
        val sql = """
            SELECT route_id, COALESCE(short_name, ''), COALESCE(long_name, ''),
                   COALESCE(route_type, 9), color
            FROM routes
            WHERE short_name LIKE ?
               OR long_name LIKE ?
            ORDER BY
                CASE WHEN short_name = ? THEN 0 ELSE 1 END,
                short_name
            LIMIT ?
        """.trimIndent()
        // Prefix match on either name with the exact short name ranked first: for " 12 ", the
        // pattern "12%" matches "12" and "120", and "12" comes first. LIKE's % and _ in the query
        // also act as wildcards, and the limit is bound as text.
        db.rawQuery(sql, arrayOf("$q%", "$q%", q, limit.toString())).use { cursor ->
            while (cursor.moveToNext()) {
                list += TransitRoute(
                    routeId = cursor.getString(0) ?: "",
                    shortName = cursor.getString(1) ?: "",
                    longName = cursor.getString(2) ?: "",
                    routeType = cursor.getInt(3),
                    color = cursor.getString(4)
                )
            }
        }
        return list
    }

    /**
     * The compact layout needs the two group tables plus the two calendar tables; the result is
     * cached after the first probe.
     */
    private fun hasCompactScheduleTables(): Boolean {
        compactScheduleTablesSupported?.let { return it }
        val supported = hasTable("schedule_departure_groups") &&
            hasTable("schedule_group_departures") &&
            hasTable("service_calendars") &&
            hasTable("service_calendar_dates")
        compactScheduleTablesSupported = supported
        return supported
    }

    /**
     * The legacy layout needs the trip and stop-time tables plus the same two calendar tables.
     */
    private fun hasLegacyScheduleTables(): Boolean {
        legacyScheduleTablesSupported?.let { return it }
        val supported = hasTable("schedule_trips") &&
            hasTable("schedule_stop_times") &&
            hasTable("service_calendars") &&
            hasTable("service_calendar_dates")
        legacyScheduleTablesSupported = supported
        return supported
    }

    /**
     * The R-tree path is used only when SQLite was built with the R-tree module and the
     * stops_rtree table exists.
     */
    private fun isRtreeSupported(): Boolean {
        rtreeSupported?.let { return it }
        val supported = hasRtreeModule() && hasRtreeTable()
        rtreeSupported = supported
        return supported
    }

    private fun hasRtreeModule(): Boolean {
        try {
            val found = db.rawQuery(
                "SELECT sqlite_compileoption_used('ENABLE_RTREE')",
                emptyArray()
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getInt(0) == 1
                } else {
                    null
                }
            }
            // A definite answer from the first query is final; the empty catch below lets a
            // failure fall through to the list scan.
            if (found != null) return found
        } catch (e: SQLiteException) {
        }

        // Fall back to scanning the compile options list
        return try {
            // Any row equal to ENABLE_RTREE, ignoring case, means the module is available; an
            // error here reads as unsupported.
            db.rawQuery("PRAGMA compile_options", emptyArray()).use { cursor ->
                var supported = false
                while (cursor.moveToNext()) {
                    val option = cursor.getString(0) ?: continue
                    if (option.equals("ENABLE_RTREE", ignoreCase = true)) {
                        supported = true
                        break
                    }
                }
                supported
            }
        } catch (e: SQLiteException) {
            false
        }
    }

    /**
     * Checks sqlite_master for a table named stops_rtree; true when a row comes back, and a query
     * error counts as absent.
     */
    private fun hasRtreeTable(): Boolean {
        val sql =
            "SELECT 1 FROM sqlite_master WHERE type='table' AND name='stops_rtree' LIMIT 1"
        return try {
            db.rawQuery(sql, emptyArray()).use { it.moveToFirst() }
        } catch (e: SQLiteException) {
            false
        }
    }

    /**
     * With LIMIT 0 no rows are read, but preparing the statement fails with SQLiteException when
     * stops has no stop_code column; the result is cached.
     */
    private fun hasStopCodeColumn(): Boolean {
        stopCodeSupported?.let { return it }
        val supported = try {
            db.rawQuery("SELECT stop_code FROM stops LIMIT 0", emptyArray()).use {
                it.moveToFirst()
            }
            true
        } catch (e: SQLiteException) {
            false
        }
        stopCodeSupported = supported
        return supported
    }

    /**
     * Returns ", s.stop_code" for prefix "s", ", stop_code" for no prefix, and "" when the column
     * is absent, so it can be pasted after the last select column.
     */
    private fun stopCodeSelect(prefix: String = ""): String {
        if (!hasStopCodeColumn()) return ""
        val column = if (prefix.isEmpty()) "stop_code" else "$prefix.stop_code"
        return ", $column"
    }

    /**
     * Returns null when the column was not selected, so column index 6 is only read when the query
     * added it.
     */
    private fun parseStopCode(cursor: Cursor, index: Int): String? {
        if (!hasStopCodeColumn() || cursor.columnCount <= index) return null
        return cursor.getString(index)
    }

    private fun mapStop(
        stopId: String,
        rawName: String?,
        lat: Double,
        lon: Double,
        stopType: Int,
        parentStation: String?,
        stopCode: String?
    ): TransitStop {
        // Only the name is derived; the other fields are copied from the row as given.
        return TransitStop(
            stopId = stopId,
            name = normalizeStopName(rawName, stopId, stopCode),
            lat = lat,
            lon = lon,
            stopType = stopType,
            parentStation = parentStation,
            stopCode = stopCode
        )
    }

    // Strips OSM/ODPT id noise from a stop name; falls back to the stop code, then the stop id
    private fun normalizeStopName(rawName: String?, stopId: String, stopCode: String?): String {
        // Example: "node/42 odpt.Bus.Stop01" loses "node/42 ", then "odpt.", leaving "Bus.Stop01",
        // which matches namespacedId and is cut to "Bus".
        var name = rawName?.trim().orEmpty()

        // The trim is needed because the prefix regex can leave spaces between the removed
        // references and the text.
        name = osmRefPrefix.replace(name, "").trim()
        if (odptPrefix.containsMatchIn(name)) {
            name = odptPrefix.replace(name, "")
        }

        // Keeps only the part before the first separator of a namespaced id.
        if (name.isNotEmpty() && namespacedId.containsMatchIn(name)) {
            name = name.split('.', '_', ':', '/', '-').firstOrNull()?.trim().orEmpty()
            if (!name.any { ch -> ch.isLetter() }) {
                name = ""
            }
        }

        // Drops leading separators and collapses runs of whitespace, so "- Central   Park" becomes
        // "Central Park".
        name = name.trimStart('-', ':', ';', '|', ',', '.', ' ')
            .replace(Regex("\\s+"), " ")
            .trim()

        if (name.isNotEmpty()) return name

        // When no name is left, the stop code is used unless it is only an OSM reference.
        val safeStopCode = stopCode?.trim().orEmpty()
        if (safeStopCode.isNotEmpty() && !osmRefOnly.containsMatchIn(safeStopCode)) {
            return safeStopCode
        }

        // Then the stop id, under the same rule.
        val safeStopId = stopId.trim()
        if (safeStopId.isNotEmpty() && !osmRefOnly.containsMatchIn(safeStopId)) {
            return safeStopId
        }

        // Last resort: return the code or the id even if it is a bare OSM reference, so "node/7"
        // with no code and id "way/9" yields "way/9".
        return safeStopCode.ifEmpty { safeStopId }
    }

    /**
     * Plain range scan over stops with inclusive bounds; the args keep the placeholder order
     * minLat, maxLat, minLon, maxLon, optional stop type, then limit.
     */
    private fun queryStopsLatLon(
        minLat: Double,
        minLon: Double,
        maxLat: Double,
        maxLon: Double,
        limit: Int,
        stopType: Int?
    ): List<TransitStop> {
        val list = mutableListOf<TransitStop>()
        // There is no ORDER BY, so which rows fill the limit depends on the scan order.
        val sql = if (stopType == null) {
            """
                SELECT stop_id, name, lat, lon, stop_type, parent_station${stopCodeSelect()}
                FROM stops
                WHERE lat >= ?
                  AND lat <= ?
                  AND lon >= ?
                  AND lon <= ?
                LIMIT ?
            """.trimIndent()
        } else {
            """
                SELECT stop_id, name, lat, lon, stop_type, parent_station${stopCodeSelect()}
                FROM stops
                WHERE lat >= ?
                  AND lat <= ?
                  AND lon >= ?
                  AND lon <= ?
                  AND stop_type = ?
                LIMIT ?
            """.trimIndent()
        }
        val args = if (stopType == null) {
            arrayOf(minLat.toString(), maxLat.toString(), minLon.toString(), maxLon.toString(), limit.toString())
        } else {
            arrayOf(
                minLat.toString(),
                maxLat.toString(),
                minLon.toString(),
                maxLon.toString(),
                stopType.toString(),
                limit.toString()
            )
        }
        db.rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) {
                list += mapStop(
                    stopId = cursor.getString(0) ?: "",
                    rawName = cursor.getString(1),
                    lat = cursor.getDouble(2),
                    lon = cursor.getDouble(3),
                    stopType = cursor.getInt(4),
                    parentStation = cursor.getString(5),
                    stopCode = parseStopCode(cursor, 6)
                )
            }
        }
        return list
    }

    /**
     * Overlap test on the R-tree: an entry is hit when its box intersects the query box (its
     * max_lat at least minLat and its min_lat at most maxLat, same for longitude), and it is
     * joined to stops by rowid.
     */
    private fun queryStopsRtree(
        minLat: Double,
        minLon: Double,
        maxLat: Double,
        maxLon: Double,
        limit: Int,
        stopType: Int?
    ): List<TransitStop> {
        val list = mutableListOf<TransitStop>()
        // The stop-type condition applies to the joined stops row, since the R-tree holds only
        // coordinates.
        val sql = if (stopType == null) {
            """
                SELECT s.stop_id, s.name, s.lat, s.lon, s.stop_type, s.parent_station${stopCodeSelect("s")}
                FROM stops_rtree r
                JOIN stops s ON s.rowid = r.rowid
                WHERE r.max_lat >= ?
                  AND r.min_lat <= ?
                  AND r.max_lon >= ?
                  AND r.min_lon <= ?
                LIMIT ?
            """.trimIndent()
        } else {
            """
                SELECT s.stop_id, s.name, s.lat, s.lon, s.stop_type, s.parent_station${stopCodeSelect("s")}
                FROM stops_rtree r
                JOIN stops s ON s.rowid = r.rowid
                WHERE r.max_lat >= ?
                  AND r.min_lat <= ?
                  AND r.max_lon >= ?
                  AND r.min_lon <= ?
                  AND s.stop_type = ?
                LIMIT ?
            """.trimIndent()
        }
        // Args follow the same placeholder order as queryStopsLatLon.
        val args = if (stopType == null) {
            arrayOf(minLat.toString(), maxLat.toString(), minLon.toString(), maxLon.toString(), limit.toString())
        } else {
            arrayOf(
                minLat.toString(),
                maxLat.toString(),
                minLon.toString(),
                maxLon.toString(),
                stopType.toString(),
                limit.toString()
            )
        }
        db.rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) {
                list += mapStop(
                    stopId = cursor.getString(0) ?: "",
                    rawName = cursor.getString(1),
                    lat = cursor.getDouble(2),
                    lon = cursor.getDouble(3),
                    stopType = cursor.getInt(4),
                    parentStation = cursor.getString(5),
                    stopCode = parseStopCode(cursor, 6)
                )
            }
        }
        return list
    }

    /**
     * The table name is inserted into the SQL text, not bound, and every caller here passes a
     * constant name; any SQLiteException while preparing the statement counts as the table not
     * existing.
     */
    private fun hasTable(name: String): Boolean {
        return try {
            db.rawQuery("SELECT 1 FROM $name LIMIT 0", emptyArray()).use { it.moveToFirst() }
            true
        } catch (e: SQLiteException) {
            false
        }
    }
}
