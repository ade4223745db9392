package prisavel.net.mapsv3_java.navigation

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.ferrostar.TripState

/** The max_speed retry: a graph without max_speed still gives a route. */
@RunWith(RobolectricTestRunner::class)
class NavigationRulesTest {
    @Test
    fun routeWithoutMaxSpeedIsRetriedWithoutPathDetails() {
        val (_, fragment) = NavigationFixture.start(NavigationFixture.graph(false), simulate = false)
        NavigationFixture.awaitTrip(fragment)
        assertTrue(fragment.route!!.steps.all { it.annotations.isNullOrEmpty() })
        assertTrue(fragment.navigator!!.p.value!!.a is TripState.Navigating)
    }
}
