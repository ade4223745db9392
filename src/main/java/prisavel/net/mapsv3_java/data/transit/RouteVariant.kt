package prisavel.net.mapsv3_java.data.transit

/**
 * One direction pattern of a route, as stored in route_variants.
 */
data class RouteVariant(
    val variantId: String,
    val routeId: String,
    val directionId: Int,
    val repTripId: String
)
