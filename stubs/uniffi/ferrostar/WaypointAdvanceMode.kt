// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) waypoint advance mode.
package uniffi.ferrostar

sealed class WaypointAdvanceMode {
    /** A waypoint counts as reached within this many metres. */
    data class WaypointWithinRange(val range: Double) : WaypointAdvanceMode()
}
