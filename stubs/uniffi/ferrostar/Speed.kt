// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) speed of a location.
package uniffi.ferrostar

data class Speed(val value: Double, val accuracy: Double?)
