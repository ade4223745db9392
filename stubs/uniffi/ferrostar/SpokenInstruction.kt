// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) spoken instruction.
package uniffi.ferrostar

import java.util.UUID

data class SpokenInstruction(
    val text: String,
    val ssml: String?,
    val triggerDistanceBeforeManeuver: Double,
    val utteranceId: UUID,
)
