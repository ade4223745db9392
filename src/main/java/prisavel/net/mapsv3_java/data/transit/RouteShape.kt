package prisavel.net.mapsv3_java.data.transit

/**
 * A variant's line as a Google encoded polyline. source "fallback_stops" marks a shape drawn
 * through the stops only.
 */
data class RouteShape(
    val variantId: String,
    val encodedPolyline: String,
    val source: String
)
