// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) condition factories.
package uniffi.ferrostar

fun stepAdvanceDistanceEntryAndExit(
    distanceToEndOfStep: UShort,
    distanceAfterEndOfStep: UShort,
    minimumHorizontalAccuracy: UShort,
): StepAdvanceCondition = StepAdvanceCondition.DistanceEntryAndExit(
    distanceToEndOfStep,
    distanceAfterEndOfStep,
    minimumHorizontalAccuracy,
    false,
)

fun stepAdvanceDistanceToEndOfStep(
    distance: UShort,
    minimumHorizontalAccuracy: UShort,
): StepAdvanceCondition = StepAdvanceCondition.DistanceToEndOfStep(distance, minimumHorizontalAccuracy)
