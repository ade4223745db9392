/*
 * Converts GTFS schedule data between its text forms and java.time values, works out which service
 * IDs run on a given date, and turns departure times into short labels. Time and service-date
 * parsing and formatting are paired around GtfsLocalTime and one shared formatter. Every
 * relative-departure overload funnels into the four-argument version, which supplies the default
 * grace window and falls back to English text when Resources is null.
 */
package prisavel.net.mapsv3_java.data.transit

import android.content.res.Resources
import prisavel.net.mapsv3_java.R
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.max

/**
 * BASIC_ISO_DATE reads and writes eight digits with no separators, and both formatServiceDate and
 * parseServiceDate use it, so their output round-trips.
 */
private val SERVICE_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.BASIC_ISO_DATE

internal val DEFAULT_DEPARTURE_GRACE_WINDOW: Duration = Duration.ofSeconds(90)

fun formatDepartureRelative(scheduledTime: Instant, now: Instant): String {
    return formatDepartureRelative(scheduledTime, now, DEFAULT_DEPARTURE_GRACE_WINDOW)
}

fun formatDepartureRelative(scheduledTime: Instant, now: Instant, resources: Resources): String {
    return formatDepartureRelative(scheduledTime, now, DEFAULT_DEPARTURE_GRACE_WINDOW, resources)
}

/**
 * Both patterns take the device default locale, so the AM/PM marker in 12-hour mode follows that
 * locale.
 */
fun formatScheduledTime(instant: Instant, zoneId: ZoneId, use24Hour: Boolean): String {
    val formatter = if (use24Hour) {
        DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
    } else {
        DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
    }
    return formatter.format(instant.atZone(zoneId))
}

fun formatServiceDate(value: LocalDate): String {
    return value.format(SERVICE_DATE_FORMATTER)
}

internal fun gtfsLocalTimeFromSeconds(totalSeconds: Int): GtfsLocalTime {
    // Negative totals clamp to zero, and hours are not wrapped, so 90061 seconds gives 25:01:01,
    // past midnight of the service day.
    val clampedSeconds = max(0, totalSeconds)
    val hours = clampedSeconds / 3_600
    val minutes = (clampedSeconds % 3_600) / 60
    val seconds = clampedSeconds % 60
    return GtfsLocalTime(hours, minutes, seconds)
}

fun parseGtfsLocalTime(value: String): GtfsLocalTime {
    val parts = value.trim().split(":")
    // Hours have no upper bound, so a time like 25:10:00 is accepted, while a non-numeric part
    // makes toInt throw NumberFormatException.
    require(parts.size == 3) { "Invalid GTFS time: $value" }
    val hours = parts[0].toInt()
    val minutes = parts[1].toInt()
    val seconds = parts[2].toInt()
    require(hours >= 0) { "Invalid GTFS hour: $value" }
    require(minutes in 0..59) { "Invalid GTFS minute: $value" }
    require(seconds in 0..59) { "Invalid GTFS second: $value" }
    return GtfsLocalTime(hours, minutes, seconds)
}

fun parseServiceDate(value: String): LocalDate {
    return LocalDate.parse(value, SERVICE_DATE_FORMATTER)
}

fun resolveActiveServiceIds(
    serviceDate: LocalDate,
    calendars: List<ServiceCalendarRecord>,
    calendarDateExceptions: List<ServiceCalendarDateRecord>
): Set<String> {
    val activeServiceIds = mutableSetOf<String>()

    calendars.forEach { record ->
        if (record.isActiveOn(serviceDate)) {
            activeServiceIds += record.serviceId
        }
    }

    // Exceptions are applied after the regular calendars, so they override them: type 1 adds, type
    // 2 removes and any other type is ignored. When one service repeats, its last entry wins.
    calendarDateExceptions.forEach { record ->
        if (record.serviceDate != serviceDate) {
            return@forEach
        }
        when (record.exceptionType) {
            1 -> activeServiceIds += record.serviceId
            2 -> activeServiceIds.remove(record.serviceId)
        }
    }

    return activeServiceIds
}

fun GtfsLocalTime.toServiceDayDateTime(serviceDate: LocalDate, zoneId: ZoneId): ZonedDateTime {
    // Offsets count from noon minus twelve hours rather than from midnight, and the two differ on
    // days when daylight saving changes. Hours of 24 or more roll into the next calendar day.
    return serviceDate
        .atTime(12, 0)
        .atZone(zoneId)
        .minusHours(12)
        .plusHours(hours.toLong())
        .plusMinutes(minutes.toLong())
        .plusSeconds(seconds.toLong())
}

// Each departure is stored as an unsigned 16-bit little-endian value.
internal fun unpackDepartureMinutes(blob: ByteArray): List<Int> {
    if (blob.isEmpty()) {
        return emptyList()
    }
    val result = ArrayList<Int>(blob.size / 2)
    var index = 0
    // A trailing odd byte is ignored, and bytes 0x2C, 0x01 give 300.
    while (index + 1 < blob.size) {
        val low = blob[index].toInt() and 0xFF
        val high = blob[index + 1].toInt() and 0xFF
        result.add((high shl 8) or low)
        index += 2
    }
    return result
}

fun formatDepartureRelative(
    scheduledTime: Instant,
    now: Instant,
    graceWindow: Duration
): String = formatDepartureRelative(scheduledTime, now, graceWindow, resources = null)

internal fun formatDepartureRelative(
    scheduledTime: Instant,
    now: Instant,
    graceWindow: Duration,
    resources: Resources?
): String {
    // Whole seconds from now until departure, negative once the departure has passed.
    val seconds = Duration.between(now, scheduledTime).seconds
    return when {
        // Minutes are truncated, so 150 seconds shows as 2 min, and 0 to 59 seconds falls through
        // to Due.
        seconds >= 60 -> {
            val minutes = seconds / 60
            resources?.getString(R.string.time_minutes_short, minutes) ?: "$minutes min"
        }
        seconds >= 0 -> resources?.getString(R.string.time_due) ?: "Due"
        Duration.between(scheduledTime, now) <= graceWindow -> resources?.getString(R.string.time_departed) ?: "Departed"
        else -> resources?.getString(R.string.time_departed) ?: "Departed"
    }
}
