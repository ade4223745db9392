// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) coordinate type.
package uniffi.ferrostar

data class GeographicCoordinate(val lat: Double, val lng: Double)
