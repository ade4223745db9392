package prisavel.net.mapsv3_java.data.transit

/**
 * A GTFS time of day counted from the start of the service day; hours may be 24 or more.
 */
data class GtfsLocalTime(
    val hours: Int,
    val minutes: Int,
    val seconds: Int
)
