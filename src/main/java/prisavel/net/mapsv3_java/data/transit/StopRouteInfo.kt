/*
 * Holds one route variant serving a stop: its ids, names, route type, direction and an optional
 * color.
 */
package prisavel.net.mapsv3_java.data.transit

data class StopRouteInfo(
    val variantId: String,
    val routeId: String,
    val routeShortName: String,
    val routeLongName: String,
    val routeType: Int,
    val directionId: Int,
    val color: String? = null
)
