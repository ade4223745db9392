// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) waypoint kind.
package uniffi.ferrostar

enum class WaypointKind { BREAK }
