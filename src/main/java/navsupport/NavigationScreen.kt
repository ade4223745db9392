package navsupport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.ui.Coordinate
import app.navigation.ui.NavigationUpdateScheduler
import app.navigation.ui.OfflineRouteProvider
import app.navigation.ui.RerouteHandler
import app.navigation.ui.SpokenInstructionObserver
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment
import uniffi.ferrostar.NavigationControllerConfig
import uniffi.ferrostar.Route
import uniffi.ferrostar.TripState

/**
 * The navigation screen: starts the trip on the navigation core and shows it with the fragment's
 * own controls. It carries the screen until the compiled screen body (NavigationScreenContent,
 * issue 16) is joined, and draws no map.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NavigationScreen(
    fragment: FerrostarNavigationFragment,
    locationProvider: r6.b_2,
    @Suppress("UNUSED_PARAMETER") travelMode: y6.f_2,
    notifier: NavigationUpdateScheduler,
    simulate: Boolean,
    route: Route,
    config: NavigationControllerConfig,
    routeProvider: OfflineRouteProvider,
    httpClient: q6.a_2,
    spokenInstructions: SpokenInstructionObserver,
    destinationLat: Double,
    destinationLon: Double,
    @Suppress("UNUSED_PARAMETER") styleUri: String,
    viewOptions: c6.e_2,
    components: c6.d_2,
) {
    val simulating = remember { mutableStateOf(simulate) }
    val warp = remember { mutableIntStateOf(1) }
    val viewModel = remember {
        val core = m6.n_2(routeProvider, httpClient, locationProvider, config, notifier)
        core.i = spokenInstructions
        core.e = 3.seconds
        core.f = 15.0
        core.g = Coordinate(destinationLat, destinationLon)
        core.h = RerouteHandler(fragment)
        fragment.navigator = core
        core.startNavigation(route, config)
        m6.l_2(core, null)
    }
    val state by viewModel.d.collectAsState()
    val muted by (spokenInstructions.e() as StateFlow<Boolean>).collectAsState()
    fragment.RoutePreviewEffect(simulating, locationProvider)
    fragment.StopNavigationOnDispose()
    val tripComplete = state.d is TripState.Complete
    Box(Modifier.fillMaxSize()) {
        if (tripComplete) {
            fragment.ArrivalCard(
                {
                    fragment.navigator?.d()
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                },
                Modifier.align(Alignment.BottomCenter),
            )
        } else {
            Column(Modifier.align(Alignment.TopCenter)) {
                (components.header as l7.r_2<Modifier, m6.u_2, Composer, Int, Any?>).e(Modifier, state, currentComposer, 0)
                (components.title as l7.s_2<Modifier, String?, Any?, Composer, Int, Any?>)
                    .l(Modifier, state.title, null, currentComposer, 0)
            }
            (components.content as l7.s_2<Modifier, m6.u_2, l7.a_2<Unit>, Composer, Int, Any?>).l(
                Modifier.align(Alignment.BottomCenter),
                state,
                l7.a_2 { fragment.navigator?.d(); fragment.activity?.onBackPressedDispatcher?.onBackPressed() },
                currentComposer,
                0,
            )
            Row(
                Modifier.align(Alignment.CenterEnd).padding(end = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                if (viewOptions.a) {
                    fragment.MuteButton(muted) { spokenInstructions.b(!spokenInstructions.a()) }
                }
                val simulationLabel = stringResource(if (simulating.value) 2132017573 else 2132017568)
                fragment.RoundControlButton(simulationLabel, simulationLabel) {
                    if (simulating.value) {
                        warp.intValue = 1
                        fragment.locationProvider?.y = 1
                    }
                    simulating.value = !simulating.value
                }
                if (simulating.value) {
                    fragment.RoundControlButton("+", stringResource(2132017569)) {
                        warp.intValue = minOf(32, warp.intValue * 2)
                        fragment.locationProvider?.y = warp.intValue
                    }
                    fragment.CountBadge(warp.intValue)
                    fragment.RoundControlButton("\u2212", stringResource(2132017570)) {
                        warp.intValue = maxOf(1, warp.intValue / 2)
                        fragment.locationProvider?.y = warp.intValue
                    }
                }
                val speedLimit = speedLimitOf(state)
                if (state.h != null && speedLimit != null) {
                    fragment.SpeedLimitSign(speedLimit, Modifier.padding(top = 4.dp))
                }
            }
        }
    }
}

/** The current step's speed limit in km/h from its max_speed annotation; "∞" when there is none. */
private fun speedLimitOf(state: m6.u_2): String? {
    val annotation = state.n?.firstOrNull()?.annotations?.firstOrNull() ?: return null
    val maxSpeed = JSONObject(annotation).optJSONObject("maxspeed") ?: return null
    if (maxSpeed.optBoolean("none", false)) {
        return "\u221e"
    }
    val speed = maxSpeed.optDouble("speed", Double.NaN)
    return if (speed.isFinite() && speed > 0.0) speed.roundToInt().toString() else null
}
