// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) visual instruction.
package uniffi.ferrostar

data class VisualInstruction(
    val primaryContent: VisualInstructionContent,
    val secondaryContent: VisualInstructionContent?,
    val subContent: VisualInstructionContent?,
    val triggerDistanceBeforeManeuver: Double,
)
