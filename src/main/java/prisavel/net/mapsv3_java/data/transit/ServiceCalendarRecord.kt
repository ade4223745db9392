/*
 * Describes a service's weekly running pattern within a date range; isActiveOn decides whether the
 * service runs on a given date.
 */
package prisavel.net.mapsv3_java.data.transit

import java.time.DayOfWeek
import java.time.LocalDate

data class ServiceCalendarRecord(
    val serviceId: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val monday: Boolean,
    val tuesday: Boolean,
    val wednesday: Boolean,
    val thursday: Boolean,
    val friday: Boolean,
    val saturday: Boolean,
    val sunday: Boolean,
) {
    fun isActiveOn(serviceDate: LocalDate): Boolean {
        // Both bounds are inclusive, so a date equal to startDate or endDate passes this check.
        if (serviceDate.isBefore(startDate) || serviceDate.isAfter(endDate)) {
            return false
        }
        // The when covers every DayOfWeek, so it needs no else branch; for example, any in-range
        // Saturday returns the saturday flag.
        return when (serviceDate.dayOfWeek) {
            DayOfWeek.MONDAY -> monday
            DayOfWeek.TUESDAY -> tuesday
            DayOfWeek.WEDNESDAY -> wednesday
            DayOfWeek.THURSDAY -> thursday
            DayOfWeek.FRIDAY -> friday
            DayOfWeek.SATURDAY -> saturday
            DayOfWeek.SUNDAY -> sunday
        }
    }
}
