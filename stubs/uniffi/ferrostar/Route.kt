// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) route.
package uniffi.ferrostar

class Route(
    val geometry: List<GeographicCoordinate>,
    val bbox: BoundingBox,
    val distance: Double,
    val waypoints: List<Waypoint>,
    val steps: List<RouteStep>,
)
