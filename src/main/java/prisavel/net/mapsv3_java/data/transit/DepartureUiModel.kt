package prisavel.net.mapsv3_java.data.transit

/**
 * One scheduled departure, with its time already formatted for display.
 */
data class DepartureUiModel(
    val routeId: String,
    val routeShortName: String,
    val stopId: String,
    val tripId: String,
    val headsign: String,
    val scheduledEpochMillis: Long,
    val scheduledTimeLabel: String,
    val relativeLabel: String
)
