// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) instruction content. The
// last constructor argument is the slot Java callers fill for the unsigned roundabout degrees.
package uniffi.ferrostar

class VisualInstructionContent(
    val text: String,
    val maneuverType: ManeuverType?,
    val maneuverModifier: ManeuverModifier?,
    val roundaboutExitDegrees: Any?,
    val laneInfo: List<Any>?,
    val exitNumbers: List<String>,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
)
