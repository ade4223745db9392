package app.navigation.ui

import uniffi.ferrostar.Route
import uniffi.ferrostar.UserLocation
import uniffi.ferrostar.Waypoint

/**
 * Where the navigation core asks for new routes when the user leaves the route.
 */
interface RouteRepository {
    suspend fun getRoutes(userLocation: UserLocation, waypoints: List<Waypoint>): List<Route>
}
