// Stands in for the navigation SDK's core (FerrostarCore), under the name the app's compiled code
// uses. Fields as the app reads them: c service manager, d session builder, e and f the time and
// movement a new route calculation waits for, g deviation handler, h reroute handler, i spoken
// instruction observer, l scope, m location job, n session, o navigation state, p state, s last
// location, u settings. b() takes a new state, c() replaces the route, d() stops.
package m6

import app.navigation.ui.RerouteHandler
import app.navigation.ui.RouteRepository
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import uniffi.ferrostar.NavState
import uniffi.ferrostar.NavigationControllerConfig
import uniffi.ferrostar.NavigationSession
import uniffi.ferrostar.Route
import uniffi.ferrostar.RouteDeviation
import uniffi.ferrostar.TripState
import uniffi.ferrostar.UserLocation

class n_2(
    private val routeProvider: RouteRepository,
    @Suppress("UNUSED_PARAMETER") httpClient: q6.a_2,
    private val locationProvider: r6.b_2,
    config: NavigationControllerConfig,
    @JvmField val c: t6.e_2?,
) {
    @JvmField val d = SessionBuilder()

    /** A kotlin.time.Duration's raw value, as the app's compiled code sets it (DurationKt.toDuration). */
    @JvmField var e: Long = 5.seconds.inWholeMilliseconds shl 1 or 1L

    @JvmField var f: Double = 50.0

    @JvmField var g: Any? = null

    @JvmField var h: RerouteHandler? = null

    @JvmField var i: x_2? = null

    @JvmField val l = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField var m: Job? = null

    @JvmField var n: NavigationSession? = null

    @JvmField val o = MutableStateFlow<NavState?>(null)

    @JvmField val p = MutableStateFlow<s_2?>(null)

    @JvmField var s: UserLocation? = null

    @JvmField var u: NavigationControllerConfig = config

    private var calculatingNewRoute = false
    private var lastCalculation: UserLocation? = null

    suspend fun collectLocations() {
        locationProvider.locations.collect { location ->
            s = location
            val session = n
            val state = o.value
            if (session != null && state != null) {
                b(location, session.updateUserLocation(location, state))
            }
        }
    }

    /**
     * Publishes a new state; off the route, asks for a new route once the last request is e old
     * and the user has moved f metres since.
     */
    fun b(location: UserLocation, state: NavState) {
        s = location
        val tripState = state.tripState
        if (tripState is TripState.Navigating) {
            val last = lastCalculation
            if (tripState.deviation is RouteDeviation.Deviation && !calculatingNewRoute &&
                (last == null ||
                    (java.time.Duration.between(last.timestamp, location.timestamp).toMillis() >=
                        minimumWait().inWholeMilliseconds &&
                        NavigationSession.distance(last.coordinates, location.coordinates) >= f))
            ) {
                recalculate(location, tripState)
            }
            tripState.spokenInstruction?.let { i?.c(it) }
        }
        o.value = state
        publish(tripState)
    }

    /** e as a Duration: a raw value holds nanoseconds, or milliseconds when its lowest bit is set. */
    private fun minimumWait(): Duration = if (e and 1L == 0L) (e shr 1).nanoseconds else (e shr 1).milliseconds

    private fun recalculate(location: UserLocation, tripState: TripState.Navigating) {
        calculatingNewRoute = true
        lastCalculation = location
        l.launch {
            val routes = try {
                routeProvider.getRoutes(location, tripState.remainingWaypoints)
            } catch (e: Exception) {
                emptyList()
            }
            calculatingNewRoute = false
            h?.applyReroute(this@n_2, routes)
            p.value?.let { publish(it.a) }
        }
    }

    private fun publish(tripState: TripState) {
        val state = s_2(tripState, n?.route?.geometry ?: emptyList(), calculatingNewRoute)
        p.value = state
        c?.c(state)
    }

    /** Goes on along a new route from the last location. */
    fun c(route: Route, config: NavigationControllerConfig?) {
        val settings = config ?: u
        u = settings
        val session = d.a(route, settings)
        n = session
        val location = s ?: return
        b(location, session.getInitialState(location))
    }

    /** Stops navigating; calling it again does nothing more. */
    fun d() {
        c?.b()
        m?.cancel()
        m = null
        n = null
        o.value = null
        p.value = null
        calculatingNewRoute = false
        lastCalculation = null
        i?.d()
    }

    class SessionBuilder {
        fun a(route: Route, config: NavigationControllerConfig) = NavigationSession(route, config)
    }
}
