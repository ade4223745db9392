/*
 * Holds one transit route's identifiers, names, type and optional color.
 */
package prisavel.net.mapsv3_java.data.transit

data class TransitRoute(
    val routeId: String,
    val shortName: String,
    val longName: String,
    val routeType: Int,
    val color: String?
)
