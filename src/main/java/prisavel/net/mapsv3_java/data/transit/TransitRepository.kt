/*
 * Gives access to one city's transit SQLite database at a time. openTransitDb normalizes the city
 * id, opens the pack through TransitDbHelper and wraps it in a TransitDao; closeTransitDb closes
 * the handle and clears the DAO, the city id and both caches. Every query reads the current DAO
 * and returns an empty list, empty map or null when nothing is open, instead of throwing.
 * getUpcomingScheduledDepartures resolves the agency time zone and service calendars once per
 * opened database, works out active service ids for yesterday, today and tomorrow, and hands them
 * to TransitSchedulePlanner. Open and close are synchronized on the instance, and the fields are
 * volatile so unsynchronized readers see the latest values.
 */
package prisavel.net.mapsv3_java.data.transit

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.text.format.DateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TransitRepository(context: Context) {

    private val appContext = context.applicationContext
    private val dbHelper = TransitDbHelper(appContext)
    /**
     * One worker thread, so tasks submitted through executor() run one at a time in submission
     * order.
     */
    private val ioExecutor = Executors.newSingleThreadExecutor()

    @Volatile
    private var db: SQLiteDatabase? = null

    @Volatile
    private var dao: TransitDao? = null

    @Volatile
    private var serviceCalendarsCache: List<ServiceCalendarRecord>? = null

    /**
     * Same lifecycle as serviceCalendarsCache, holding the zone read from the agency_timezone
     * metadata.
     */
    @Volatile
    private var transitZoneIdCache: ZoneId? = null

    /**
     * Holds the normalized id of the open pack, or null; only this class can change it.
     */
    @Volatile
    var openedCityId: String? = null
        private set

    fun executor(): ExecutorService = ioExecutor

    fun hasTransitPack(cityId: String): Boolean = dbHelper.hasTransitPack(cityId)

    @Synchronized
    fun openTransitDb(cityId: String): Boolean {
        // Example: " Prague " becomes "prague", so ids differing only in case or surrounding
        // spaces open the same pack; Locale.ROOT keeps lowercasing independent of the device
        // language.
        val normalized = cityId.trim().lowercase(Locale.ROOT)
        if (normalized.isEmpty()) {
            return false
        }
        // The reopen is skipped only when the same city is open, the handle is still open and a
        // DAO exists.
        if (openedCityId == normalized && db?.isOpen == true && dao != null) {
            return true
        }

        // Closing first also clears both caches, so they reload from the new database.
        closeTransitDb()
        // If the helper returns null, the earlier close leaves no database open at all, including
        // the previous city.
        val opened = dbHelper.openTransitDb(normalized) ?: return false
        db = opened
        dao = TransitDao(opened)
        openedCityId = normalized
        return true
    }

    @Synchronized
    fun closeTransitDb() {
        // Exceptions from close are swallowed so the fields below are always reset.
        try {
            db?.close()
        } catch (_: Exception) {
        }
        dao = null
        db = null
        openedCityId = null
        serviceCalendarsCache = null
        transitZoneIdCache = null
    }

    /**
     * Not synchronized; it only reads the volatile fields.
     */
    fun isTransitDbOpen(): Boolean = db?.isOpen == true && dao != null

    fun getMetadata(): Map<String, String> = daoOrEmpty()?.getMetadataMap().orEmpty()

    fun searchRouteByShortName(query: String, limit: Int = 50): List<TransitRoute> {
        return daoOrEmpty()?.searchRouteByShortName(query, limit).orEmpty()
    }

    fun getStopsInBbox(
        minLat: Double,
        minLon: Double,
        maxLat: Double,
        maxLon: Double,
        limit: Int
    ): List<TransitStop> {
        return daoOrEmpty()?.getStopsInBbox(minLat, minLon, maxLat, maxLon, limit).orEmpty()
    }

    fun getStopsByTypeInBbox(
        stopType: Int,
        minLat: Double,
        minLon: Double,
        maxLat: Double,
        maxLon: Double,
        limit: Int
    ): List<TransitStop> {
        return daoOrEmpty()?.getStopsByTypeInBbox(stopType, minLat, minLon, maxLat, maxLon, limit).orEmpty()
    }

    fun getRoutesForStop(stopId: String): List<StopRouteInfo> {
        return daoOrEmpty()?.getRoutesForStop(stopId).orEmpty()
    }

    fun getStopsForVariant(variantId: String): List<TransitStop> {
        return daoOrEmpty()?.getStopsForVariant(variantId).orEmpty()
    }

    fun getRouteVariants(routeId: String): List<RouteVariant> {
        return daoOrEmpty()?.getRouteVariants(routeId).orEmpty()
    }

    fun getShapeForVariant(variantId: String): RouteShape? {
        return daoOrEmpty()?.getShapeForVariant(variantId)
    }

    fun getRouteById(routeId: String): TransitRoute? {
        return daoOrEmpty()?.getRouteById(routeId)
    }

    fun supportsScheduledDepartures(): Boolean = daoOrEmpty()?.supportsScheduledDepartures() == true

    fun getUpcomingScheduledDepartures(
        stopId: String,
        routeId: String,
        now: Instant,
        limitPerDirection: Int = 3
    ): List<DirectionDeparturesUiModel> {
        // The DAO is read once, so every query below goes through the same instance.
        val currentDao = daoOrEmpty() ?: return emptyList()
        val transitZoneId = resolveTransitZoneId(currentDao)
        val displayZoneId = resolveDisplayZoneId()
        val serviceCalendars = resolveServiceCalendars(currentDao)
        // Today is taken in the agency zone rather than the device zone.
        val today = now.atZone(transitZoneId).toLocalDate()
        // Departures anchored to the previous or the next service day are considered as well as
        // today's.
        val serviceDates = listOf(today.minusDays(1), today, today.plusDays(1))
        // A single query fetches calendar-date exceptions covering all three dates.
        val serviceCalendarDates = currentDao.getServiceCalendarDateRecords(
            startDate = serviceDates.first(),
            endDate = serviceDates.last()
        )
        // associateWith keeps the list order, so the map iterates yesterday, today, tomorrow.
        val activeServiceIdsByDate = serviceDates.associateWith { serviceDate ->
            resolveActiveServiceIds(
                serviceDate = serviceDate,
                calendars = serviceCalendars,
                calendarDateExceptions = serviceCalendarDates
            )
        }

        val planner = TransitSchedulePlanner(
            serviceZoneId = transitZoneId,
            displayZoneId = displayZoneId,
            use24Hour = DateFormat.is24HourFormat(appContext),
            resources = appContext.resources
        )
        // Example: 0 or -2 becomes 1.
        val perDirectionLimit = limitPerDirection.coerceAtLeast(1)
        // When the DAO reports compact support but returns no groups, the result is empty; it does
        // not fall back to stop times.
        return if (currentDao.supportsCompactScheduledDepartures()) {
            val groupedDepartures = currentDao.getScheduledDepartureGroupsForStopAndRoute(stopId, routeId)
            if (groupedDepartures.isNotEmpty()) {
                planner.buildUpcomingDeparturesFromGroups(
                    departureGroups = groupedDepartures,
                    activeServiceIdsByDate = activeServiceIdsByDate,
                    now = now,
                    limitPerDirection = perDirectionLimit
                )
            } else {
                emptyList()
            }
        } else {
            // takeIf turns an empty list into null, so orEmpty returns an empty list without
            // calling the planner.
            currentDao.getScheduledStopTimesForStopAndRoute(stopId, routeId).takeIf { it.isNotEmpty() }
                ?.let {
                    planner.buildUpcomingDeparturesFromStopTimes(
                        stopTimes = it,
                        activeServiceIdsByDate = activeServiceIdsByDate,
                        now = now,
                        limitPerDirection = perDirectionLimit
                    )
                }
                .orEmpty()
        }
    }

    private fun daoOrEmpty(): TransitDao? = dao

    private fun resolveDisplayZoneId(): ZoneId {
        // Falls back to UTC if the system default zone cannot be obtained.
        return runCatching { ZoneId.systemDefault() }.getOrElse { ZoneId.of("UTC") }
    }

    private fun resolveServiceCalendars(currentDao: TransitDao): List<ServiceCalendarRecord> {
        // The volatile read returns the cached list without locking; the second check inside the
        // lock means only one thread queries the calendars.
        serviceCalendarsCache?.let { return it }
        return synchronized(this) {
            serviceCalendarsCache ?: currentDao.getServiceCalendars().also { serviceCalendarsCache = it }
        }
    }

    private fun resolveTransitZoneId(currentDao: TransitDao): ZoneId {
        transitZoneIdCache?.let { return it }
        return synchronized(this) {
            transitZoneIdCache ?: run {
                // A missing or blank agency_timezone entry gives an empty name, which selects the
                // system default zone.
                val timezoneName = currentDao.getMetadataMap()["agency_timezone"].orEmpty().trim()
                runCatching {
                    // An unknown zone id throws inside runCatching and also falls back to the
                    // system default.
                    if (timezoneName.isNotEmpty()) ZoneId.of(timezoneName) else ZoneId.systemDefault()
                }.getOrElse { ZoneId.systemDefault() }
                    .also { transitZoneIdCache = it }
            }
        }
    }
}
