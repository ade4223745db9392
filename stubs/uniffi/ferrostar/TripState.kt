// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) trip state.
package uniffi.ferrostar

sealed class TripState {
    object Idle : TripState()

    data class Navigating(
        val currentStepGeometryIndex: Int,
        val userLocation: UserLocation,
        val snappedUserLocation: UserLocation,
        val remainingSteps: List<RouteStep>,
        val remainingWaypoints: List<Waypoint>,
        val progress: TripProgress,
        val deviation: RouteDeviation,
        val visualInstruction: VisualInstruction?,
        val spokenInstruction: SpokenInstruction?,
        val annotationJson: String?,
    ) : TripState()

    data class Complete(val userLocation: UserLocation) : TripState()
}
