// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) navigation state: the trip
// state and the step advance condition to apply to the next fix.
package uniffi.ferrostar

data class NavState(val tripState: TripState, val stepAdvanceCondition: StepAdvanceCondition)
