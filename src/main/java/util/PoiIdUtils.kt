package util

/**
 * The id a fuel station's updates are kept under, on this device and on the server. Nothing in the
 * sources fixes the formula, so it is the plainest one that gives each position its own id: the
 * latitude and longitude in units of 1e-7 degree (the precision OpenStreetMap stores), made
 * non-negative, with the latitude in the high 32 bits and the longitude in the low 32.
 */
object PoiIdUtils {
    @JvmStatic
    fun uniqueIdFromLatLon(lat: Double, lon: Double): Long {
        val latitudeUnits = Math.round(lat * 1e7) + 900_000_000L
        val longitudeUnits = Math.round(lon * 1e7) + 1_800_000_000L
        return (latitudeUnits shl 32) or longitudeUnits
    }
}
