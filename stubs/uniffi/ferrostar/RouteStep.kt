// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) route step. The roundabout
// exit number is an unsigned byte there; Java callers build and read it through the forms their
// compiled code names (the trailing constructor argument and the mangled getter).
package uniffi.ferrostar

class RouteStep(
    val geometry: List<GeographicCoordinate>,
    val distance: Double,
    val duration: Double,
    val roadName: String?,
    val exits: List<String>,
    val instruction: String,
    val visualInstructions: List<VisualInstruction>,
    val spokenInstructions: List<SpokenInstruction>,
    val annotations: List<String>?,
    val incidents: List<Any>,
    val drivingSide: DrivingSide?,
    @get:JvmName("getRoundaboutExitNumber_7PGSa80") val roundaboutExitNumber: Any?,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
)
