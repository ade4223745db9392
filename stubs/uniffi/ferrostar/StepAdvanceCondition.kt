// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) step advance conditions.
// NavigationSession applies them.
package uniffi.ferrostar

sealed class StepAdvanceCondition {
    /**
     * The user first comes within distanceToEndOfStep metres of the end of the step, then moves
     * distanceAfterEndOfStep metres past it. Fixes less accurate than minimumHorizontalAccuracy
     * metres are not counted. hasReachedEndOfCurrentStep carries the first half over to the next
     * fix.
     */
    data class DistanceEntryAndExit(
        val distanceToEndOfStep: UShort,
        val distanceAfterEndOfStep: UShort,
        val minimumHorizontalAccuracy: UShort,
        val hasReachedEndOfCurrentStep: Boolean,
    ) : StepAdvanceCondition()

    /** The user comes within distance metres of the end of the step. */
    data class DistanceToEndOfStep(
        val distance: UShort,
        val minimumHorizontalAccuracy: UShort,
    ) : StepAdvanceCondition()
}
