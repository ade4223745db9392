// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) route deviation.
package uniffi.ferrostar

sealed class RouteDeviation {
    object NoDeviation : RouteDeviation()

    data class Deviation(val deviationFromRouteLine: Double) : RouteDeviation()
}
