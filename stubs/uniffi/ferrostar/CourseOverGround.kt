// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) course of a location.
package uniffi.ferrostar

data class CourseOverGround(val degrees: Double, val accuracy: Double?)
