// Stands in for the navigation SDK's simulated location provider, under the name the app's
// compiled code uses: it walks a route in 10 m steps, one step a second divided by the warp
// factor y.
package r6

import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import uniffi.ferrostar.CourseOverGround
import uniffi.ferrostar.GeographicCoordinate
import uniffi.ferrostar.NavigationSession
import uniffi.ferrostar.Route
import uniffi.ferrostar.UserLocation

class f_2 {
    @JvmField var y: Int = 1

    val route = MutableStateFlow<Route?>(null)

    fun locations(route: Route): Flow<UserLocation> = flow {
        val points = resample(route.geometry)
        for (index in points.indices) {
            val here = points[index]
            val next = points.getOrNull(index + 1)
            val course = next?.let { CourseOverGround(NavigationSession.bearing(here, it), 5.0) }
            emit(UserLocation(here, 5.0, course, java.time.Instant.now(), null))
            if (next != null) {
                delay(1000L / max(1, y))
            }
        }
    }

    private fun resample(line: List<GeographicCoordinate>): List<GeographicCoordinate> {
        val points = ArrayList<GeographicCoordinate>()
        if (line.isEmpty()) {
            return points
        }
        points.add(line[0])
        var carried = 0.0
        for (i in 0 until line.size - 1) {
            val a = line[i]
            val b = line[i + 1]
            val length = NavigationSession.distance(a, b)
            var at = STEP - carried
            while (at < length) {
                val t = at / length
                points.add(GeographicCoordinate(a.lat + t * (b.lat - a.lat), a.lng + t * (b.lng - a.lng)))
                at += STEP
            }
            carried = length - (at - STEP)
        }
        if (points.last() != line.last()) {
            points.add(line.last())
        }
        return points
    }

    private companion object {
        const val STEP = 10.0
    }
}
