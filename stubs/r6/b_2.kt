// Stands in for the navigation SDK's switching location provider, under the name the app's
// compiled code uses: the device's locations, or the simulated ones along a route while A is set.
package r6

import com.stadiamaps.ferrostar.core.AndroidSystemLocationProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import uniffi.ferrostar.Route
import uniffi.ferrostar.UserLocation

class b_2(private val device: AndroidSystemLocationProvider, private val simulated: f_2) {
    @JvmField val A = MutableStateFlow(false)

    @OptIn(ExperimentalCoroutinesApi::class)
    val locations: Flow<UserLocation> = combine(A, simulated.route) { on, route -> if (on) route else null }
        .flatMapLatest { route -> if (route != null) simulated.locations(route) else device.locations }

    companion object {
        /** Simulates the locations along the route, from its start. */
        @JvmStatic
        fun a(provider: b_2, route: Route) {
            provider.simulated.route.value = route
            provider.A.value = true
        }
    }
}
