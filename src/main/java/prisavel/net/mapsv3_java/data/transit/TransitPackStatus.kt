/*
 * Lists the states a city's transit pack can be in, from not available to ready or failed.
 */
package prisavel.net.mapsv3_java.data.transit

enum class TransitPackStatus {
    NOT_AVAILABLE,
    AVAILABLE_NOT_DOWNLOADED,
    DOWNLOADING,
    READY,
    FAILED,
}
