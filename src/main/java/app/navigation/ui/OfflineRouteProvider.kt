package app.navigation.ui

import android.content.res.Resources
import com.graphhopper.GHRequest
import com.graphhopper.GHResponse
import com.graphhopper.GraphHopper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.ferrostar.Route
import uniffi.ferrostar.UserLocation
import uniffi.ferrostar.Waypoint

/**
 * New routes from the offline GraphHopper graph, from the user's location to the last waypoint
 * (RerouteCoroutine). While the location provider core simulates, the new route is simulated too.
 */
class OfflineRouteProvider(
    private val hopper: GraphHopper,
    @JvmField val vehicle: String,
    @JvmField val resources: Resources,
) : RouteRepository {
    @JvmField var core: r6.b_2? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun getRoutes(userLocation: UserLocation, waypoints: List<Waypoint>): List<Route> =
        withContext(Dispatchers.IO) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                RerouteCoroutine(waypoints, userLocation, this@OfflineRouteProvider, null).invoke(this, continuation)
            } as List<Route>
        }

    companion object {
        @JvmStatic
        fun calculate(provider: OfflineRouteProvider, request: GHRequest): GHResponse = app.nav.RoutingHelper.routeWithFallback(provider.hopper, request)
    }
}
