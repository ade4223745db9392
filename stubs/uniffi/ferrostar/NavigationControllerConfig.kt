// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) controller settings.
package uniffi.ferrostar

data class NavigationControllerConfig(
    val waypointAdvance: WaypointAdvanceMode,
    val stepAdvanceCondition: StepAdvanceCondition,
    val arrivalStepAdvanceCondition: StepAdvanceCondition,
    val routeDeviationTracking: RouteDeviationTracking,
    val snappedLocationCourseFiltering: CourseFiltering,
)
