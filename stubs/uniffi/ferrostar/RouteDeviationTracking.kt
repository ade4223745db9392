// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) deviation tracking.
package uniffi.ferrostar

sealed class RouteDeviationTracking {
    /**
     * Off the route when farther than maxAcceptableDeviation metres from it; fixes less accurate
     * than minimumHorizontalAccuracy metres can't tell.
     */
    data class StaticThreshold(
        val minimumHorizontalAccuracy: UShort,
        val maxAcceptableDeviation: Double,
    ) : RouteDeviationTracking()
}
