// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) waypoint.
package uniffi.ferrostar

class Waypoint(val coordinate: GeographicCoordinate, val kind: WaypointKind, val properties: ByteArray?)
