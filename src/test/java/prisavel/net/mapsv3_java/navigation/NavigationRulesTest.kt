/*
 * Feeds chosen locations through the Robolectric LocationManager and checks how the running trip
 * responds. start builds a grid or streets graph and waits for the trip. fix posts one location
 * stamped 2 s after the previous one and returns the trip state after a second of looper time.
 * toward places each location a given number of metres along a line between two route points. The
 * tests read the planned route's step geometry to put locations just before or after corners,
 * beside the route, or off it.
 */
package prisavel.net.mapsv3_java.navigation

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uniffi.ferrostar.GeographicCoordinate
import uniffi.ferrostar.NavigationSession
import uniffi.ferrostar.RouteDeviation
import uniffi.ferrostar.TripState

/**
 * The trip's rules as the fragment configures them, fed with device fixes: step advance and
 * arrival distances, the deviation threshold, the reroute, and the max_speed retry.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationRulesTest {
    /**
     * Shared by all locations in one test, so each one's time is 2 s later than the one before.
     */
    private var clock = System.currentTimeMillis()

    private fun start(streets: Boolean = false): FerrostarNavigationFragment {
        // The streets trip ends at TRIP_END, and the grid trip at the fixture's end point.
        val end = if (streets) NavigationFixture.TRIP_END else doubleArrayOf(NavigationFixture.END_LAT, NavigationFixture.END_LON)
        val (_, fragment) = NavigationFixture.start(NavigationFixture.graph(true, streets), simulate = false, end = end)
        NavigationFixture.awaitTrip(fragment)
        return fragment
    }

    /** Reports a device fix and returns the trip state it leads to. */
    private fun fix(fragment: FerrostarNavigationFragment, at: GeographicCoordinate, accuracy: Float = 5f): TripState {
        clock += 2000
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = at.lat
            longitude = at.lng
            this.accuracy = accuracy
            time = clock
            // Elapsed realtime comes from the current system clock, not from clock.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSystemService(LocationManager::class.java)).simulateLocation(location)
        // The device provider takes a fix a second at most.
        NavigationFixture.idle(1000)
        // Reads the navigator's o value once the location has been processed.
        return fragment.navigator!!.o.value!!.tripState
    }

    /** The point the given metres from one point toward another. */
    private fun toward(from: GeographicCoordinate, to: GeographicCoordinate, metres: Double): GeographicCoordinate {
        // t is the fraction of the from–to distance: 40 m on a 220 m segment gives about 0.18. A
        // value above 1 runs past to, and equal points divide by zero.
        val t = metres / NavigationSession.distance(from, to)
        // Straight interpolation in degrees, close enough over a few hundred metres.
        return GeographicCoordinate(from.lat + t * (to.lat - from.lat), from.lng + t * (to.lng - from.lng))
    }

    /**
     * Throws a ClassCastException when the trip is not navigating, which fails the test.
     */
    private fun steps(state: TripState) = (state as TripState.Navigating).remainingSteps.size

    @Test
    fun stepAdvancesWithin30mThen5mPastItsEndAndTheTripEndsWithin10m() {
        val fragment = start()
        // Destructuring takes the route's first two steps; the checks below show that two remain
        // at the start.
        val (first, last) = fragment.route!!.steps
        val end = first.geometry.last()
        val before = first.geometry[first.geometry.size - 2]
        val after = last.geometry[1]
        // 40 m and 20 m short of the corner, and 3 m past it, the first step is kept.
        assertEquals(2, steps(fix(fragment, toward(end, before, 40.0))))
        assertEquals(2, steps(fix(fragment, toward(end, before, 20.0))))
        assertEquals(2, steps(fix(fragment, toward(end, after, 3.0))))
        // 10 m past the corner with 30 m accuracy is still not enough to advance.
        assertEquals(2, steps(fix(fragment, toward(end, after, 10.0), accuracy = 30f)))
        // The same point with 5 m accuracy advances, leaving one step.
        assertEquals(1, steps(fix(fragment, toward(end, after, 10.0))))
        val destination = last.geometry.last()
        val beforeDestination = last.geometry[last.geometry.size - 2]
        // 15 m before the destination the trip goes on; at 5 m it completes.
        assertEquals(1, steps(fix(fragment, toward(destination, beforeDestination, 15.0))))
        assertTrue(fix(fragment, toward(destination, beforeDestination, 5.0)) is TripState.Complete)
    }

    @Test
    fun aFixBeforeASharpCornerStaysOnItsStepAndOnTheRoute() {
        val fragment = start(streets = true)
        val planned = fragment.route!!
        val (first, second) = planned.steps
        val corner = first.geometry.last()
        // 25 m before the corner, still on the first step.
        val before = fix(fragment, toward(corner, first.geometry[first.geometry.size - 2], 25.0))
        // Neither the next step nor a new route.
        assertSame(first, (before as TripState.Navigating).remainingSteps.first())
        assertSame(planned, fragment.route)
        // 10 m into the second step, the first is passed: of the streets route's three steps, two
        // remain.
        assertEquals(2, steps(fix(fragment, toward(corner, second.geometry.last(), 10.0))))
    }

    @Test
    fun eachStepCarriesItsOwnStreetsSpeedLimit() {
        // The speed is cut out of the first annotation's JSON text, between "speed": and the next
        // comma.
        val limits = start(streets = true).route!!.steps.map { it.annotations!!.first().substringAfter("\"speed\":").substringBefore(",") }
        // The Sixty, Fifty and Thirty streets in driving order.
        assertEquals(listOf("60.0", "50.0", "30.0"), limits)
    }

    @Test
    fun deviationBeyond20mCountsOnlyForFixesWithin50m() {
        val fragment = start()
        // The route's first step runs north along Column 0 (longitude 8.0); 0.0001978° is 15 m east.
        val deviation = { east: Double, accuracy: Float ->
            (fix(fragment, GeographicCoordinate(47.001, 8.0 + east * 0.0001978 / 15.0), accuracy) as TripState.Navigating).deviation
        }
        // 15 m off the route stays within the threshold.
        assertEquals(RouteDeviation.NoDeviation, deviation(15.0, 5f))
        // 35 m off, but with 60 m accuracy, so the location does not count.
        assertEquals(RouteDeviation.NoDeviation, deviation(35.0, 60f))
        // 35 m off with 10 m accuracy counts as a deviation.
        assertTrue(deviation(35.0, 10f) is RouteDeviation.Deviation)
    }

    @Test
    fun offTheRouteANewRouteIsTakenFromTheFix() {
        val fragment = start()
        val planned = fragment.route!!
        // On Row 0, halfway between nodes 1 and 2, about 114 m east of Column 0, which the route
        // follows north.
        val offRoute = GeographicCoordinate(47.000, 8.0015)
        fix(fragment, offRoute)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s of wall clock for the fragment to hold a different route object.
        while (fragment.route === planned && System.currentTimeMillis() < deadline) {
            NavigationFixture.idle(100)
        }
        val rerouted = fragment.route!!
        assertNotSame(planned, rerouted)
        // The new route starts at the reported location, within 1 m.
        assertTrue(NavigationSession.distance(offRoute, rerouted.geometry.first()) < 1.0)
        // It keeps the same destination point as before.
        assertEquals(planned.geometry.last(), rerouted.geometry.last())
        val trip = fragment.navigator!!.o.value!!.tripState as TripState.Navigating
        assertEquals(RouteDeviation.NoDeviation, trip.deviation)
        assertEquals(rerouted.steps, trip.remainingSteps)
        // The new route keeps the speed-limit sign.
        NavigationFixture.idle(500)
        assertTrue(NavigationFixture.texts(fragment).contains("50"))
    }

    @Test
    fun routeWithoutMaxSpeedIsRetriedWithoutPathDetails() {
        // graph(false) builds the graph without max_speed.
        val (_, fragment) = NavigationFixture.start(NavigationFixture.graph(false), simulate = false)
        NavigationFixture.awaitTrip(fragment)
        // No step carries annotations in this case.
        assertTrue(fragment.route!!.steps.all { it.annotations.isNullOrEmpty() })
        // The trip still starts and navigates.
        assertTrue(fragment.navigator!!.p.value!!.a is TripState.Navigating)
    }
}
