/*
 * Pairs a service with one specific date and an integer exception type.
 */
package prisavel.net.mapsv3_java.data.transit

import java.time.LocalDate

data class ServiceCalendarDateRecord(
    val serviceId: String,
    val serviceDate: LocalDate,
    val exceptionType: Int,
)
