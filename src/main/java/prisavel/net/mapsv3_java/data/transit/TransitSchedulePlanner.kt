/*
 * Turns scheduled departures for one stop and route into per-direction lists for display. Both
 * builders loop over every service date and keep each row whose service id is active on that date,
 * converting its departure time into an instant on that service day in serviceZoneId. A departure
 * earlier than now minus graceWindow is dropped. The compact path unpacks minute values from a
 * blob and builds a trip id for each one. groupDepartures then sorts everything by time, buckets
 * it by headsign and caps each bucket, with labels formatted in displayZoneId.
 */
package prisavel.net.mapsv3_java.data.transit

import android.content.res.Resources
import prisavel.net.mapsv3_java.R
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class TransitSchedulePlanner(
    private val serviceZoneId: ZoneId,
    private val displayZoneId: ZoneId,
    private val use24Hour: Boolean,
    private val graceWindow: Duration = DEFAULT_DEPARTURE_GRACE_WINDOW,
    private val resources: Resources? = null
) {

    fun buildUpcomingDeparturesFromStopTimes(
        stopTimes: List<ScheduledStopTimeRecord>,
        activeServiceIdsByDate: Map<LocalDate, Set<String>>,
        now: Instant,
        limitPerDirection: Int
    ): List<DirectionDeparturesUiModel> {
        if (stopTimes.isEmpty() || activeServiceIdsByDate.isEmpty()) {
            return emptyList()
        }

        val scheduledDepartures = mutableListOf<DepartureUiModel>()
        // A row can produce one departure for each date on which its service is active, each
        // anchored to a different service day.
        for ((serviceDate, activeServiceIds) in activeServiceIdsByDate) {
            if (activeServiceIds.isEmpty()) {
                continue
            }
            for (stopTime in stopTimes) {
                if (stopTime.serviceId !in activeServiceIds) {
                    continue
                }
                val headsign = resolveHeadsign(stopTime)
                val departure = buildDepartureUiModel(
                    routeId = stopTime.routeId,
                    routeShortName = stopTime.routeShortName,
                    stopId = stopTime.stopId,
                    tripId = stopTime.tripId,
                    headsign = headsign,
                    serviceDate = serviceDate,
                    departureSecond = stopTime.departureSeconds,
                    now = now
                ) ?: continue
                scheduledDepartures += departure
            }
        }

        return groupDepartures(scheduledDepartures, limitPerDirection)
    }

    fun buildUpcomingDeparturesFromGroups(
        departureGroups: List<ScheduledDepartureGroupRecord>,
        activeServiceIdsByDate: Map<LocalDate, Set<String>>,
        now: Instant,
        limitPerDirection: Int
    ): List<DirectionDeparturesUiModel> {
        if (departureGroups.isEmpty() || activeServiceIdsByDate.isEmpty()) {
            return emptyList()
        }

        val scheduledDepartures = mutableListOf<DepartureUiModel>()
        for ((serviceDate, activeServiceIds) in activeServiceIdsByDate) {
            if (activeServiceIds.isEmpty()) {
                continue
            }
            for (group in departureGroups) {
                if (group.serviceId !in activeServiceIds) {
                    continue
                }
                // A blank headsign is replaced by a numbered direction label.
                val headsign = resolveHeadsign(group.headsign, group.directionId)
                val departureMinutes = unpackDepartureMinutes(group.departureMinutesBlob)
                departureMinutes.forEachIndexed { index, departureMinute ->
                    val departure = buildDepartureUiModel(
                        routeId = group.routeId,
                        routeShortName = group.routeShortName,
                        stopId = group.stopId,
                        tripId = "${group.groupId}:${group.serviceId}:$departureMinute:$index",
                        headsign = headsign,
                        serviceDate = serviceDate,
                        departureSecond = departureMinute.toInt() * 60,
                        now = now
                    ) ?: return@forEachIndexed
                    scheduledDepartures += departure
                }
            }
        }

        return groupDepartures(scheduledDepartures, limitPerDirection)
    }

    private fun buildDepartureUiModel(
        routeId: String,
        routeShortName: String,
        stopId: String,
        tripId: String,
        headsign: String,
        serviceDate: LocalDate,
        departureSecond: Int,
        now: Instant
    ): DepartureUiModel? {
        val departureDateTime = gtfsLocalTimeFromSeconds(departureSecond).toServiceDayDateTime(
            serviceDate = serviceDate,
            zoneId = serviceZoneId
        )
        val departureInstant = departureDateTime.toInstant()
        // With a two-minute window, a departure at 10:00 is still kept while now is 10:01 and
        // dropped once now passes 10:02.
        if (departureInstant.isBefore(now.minus(graceWindow))) {
            return null
        }

        // A blank short name falls back to the route id.
        val fallbackRouteLabel = routeShortName.ifBlank { routeId }
        return DepartureUiModel(
            routeId = routeId,
            routeShortName = fallbackRouteLabel,
            stopId = stopId,
            tripId = tripId,
            headsign = headsign,
            scheduledEpochMillis = departureInstant.toEpochMilli(),
            scheduledTimeLabel = formatScheduledTime(departureInstant, displayZoneId, use24Hour),
            relativeLabel = formatDepartureRelative(departureInstant, now, graceWindow, resources)
        )
    }

    private fun groupDepartures(
        scheduledDepartures: List<DepartureUiModel>,
        limitPerDirection: Int
    ): List<DirectionDeparturesUiModel> {
        // Insertion order is kept, so after the sort the directions appear in order of their
        // earliest departure.
        val grouped = linkedMapOf<String, MutableList<DepartureUiModel>>()
        scheduledDepartures
            .sortedWith(
                compareBy<DepartureUiModel> { it.scheduledEpochMillis }
                    .thenBy { it.tripId }
            )
            .forEach { departure ->
                val directionList = grouped.getOrPut(departure.headsign) { mutableListOf() }
                // Input is sorted, so each direction keeps its earliest departures. getOrPut runs
                // before this check, so a limit of 0 or less still lists every direction, with no
                // departures.
                if (directionList.size < limitPerDirection) {
                    directionList += departure
                }
            }

        return grouped.map { (headsign, departures) ->
            DirectionDeparturesUiModel(headsign = headsign, departures = departures)
        }
    }

    private fun resolveHeadsign(stopTime: ScheduledStopTimeRecord): String {
        return resolveHeadsign(stopTime.headsign, stopTime.directionId)
    }

    private fun resolveHeadsign(headsign: String, directionId: Int): String {
        return headsign.trim().ifEmpty {
            // directionId 0 is shown as direction 1; without resources the fixed English text
            // "Direction 1" is used.
            resources?.getString(R.string.departure_direction_generic, directionId + 1)
                ?: "Direction ${directionId + 1}"
        }
    }
}
