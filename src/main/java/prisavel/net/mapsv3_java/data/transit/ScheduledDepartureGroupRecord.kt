/*
 * Carries one group of scheduled departures. As a data class, equals compares departureMinutesBlob
 * by array reference, not by content.
 */
package prisavel.net.mapsv3_java.data.transit

data class ScheduledDepartureGroupRecord(
    val groupId: Long,
    val routeId: String,
    val routeShortName: String,
    val stopId: String,
    val serviceId: String,
    val headsign: String,
    val directionId: Int,
    val departureMinutesBlob: ByteArray,
)
