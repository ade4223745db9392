/*
 * Carries one trip's scheduled departure at a stop, tagged with its route, service, headsign and
 * direction.
 */
package prisavel.net.mapsv3_java.data.transit

data class ScheduledStopTimeRecord(
    val routeId: String,
    val routeShortName: String,
    val stopId: String,
    val tripId: String,
    val serviceId: String,
    val headsign: String,
    val directionId: Int,
    val departureSeconds: Int,
)
