/*
 * Immutable record of one stop: ID, name, coordinates, type, optional parent station and code.
 */
package prisavel.net.mapsv3_java.data.transit

data class TransitStop(
    val stopId: String,
    val name: String,
    val lat: Double,
    val lon: Double,
    val stopType: Int,
    val parentStation: String?,
    val stopCode: String? = null
)
