// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) trip progress.
package uniffi.ferrostar

data class TripProgress(
    val distanceToNextManeuver: Double,
    val distanceRemaining: Double,
    val durationRemaining: Double,
)
