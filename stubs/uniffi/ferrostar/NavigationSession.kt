// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) navigation controller: the
// trip state from a location against the route's geometry and steps, step advance and arrival by
// the configured conditions, waypoint advance and route deviation.
package uniffi.ferrostar

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class NavigationSession(val route: Route, private val config: NavigationControllerConfig) {

    fun getInitialState(location: UserLocation): NavState =
        NavState(navigating(location, route.steps, route.waypoints.drop(1)), config.stepAdvanceCondition)

    fun updateUserLocation(location: UserLocation, state: NavState): NavState {
        val trip = state.tripState as? TripState.Navigating ?: return state
        var steps = trip.remainingSteps
        var condition = state.stepAdvanceCondition
        if (steps.size <= 1) {
            if (steps.isEmpty() || shouldAdvance(config.arrivalStepAdvanceCondition, location, steps).first) {
                return NavState(TripState.Complete(location), condition)
            }
        } else {
            val (advance, next) = shouldAdvance(condition, location, steps)
            condition = next
            if (advance) {
                steps = steps.drop(1)
                condition = config.stepAdvanceCondition
            }
        }
        var waypoints = trip.remainingWaypoints
        val range = (config.waypointAdvance as WaypointAdvanceMode.WaypointWithinRange).range
        while (waypoints.size > 1 && distance(location.coordinates, waypoints[0].coordinate) <= range) {
            waypoints = waypoints.drop(1)
        }
        return NavState(navigating(location, steps, waypoints), condition)
    }

    /** Whether to leave the first step, and the condition to apply to the next fix. */
    private fun shouldAdvance(
        condition: StepAdvanceCondition,
        location: UserLocation,
        steps: List<RouteStep>,
    ): Pair<Boolean, StepAdvanceCondition> {
        val step = steps[0]
        val toEnd = length(step.geometry) - project(location.coordinates, step.geometry).along
        return when (condition) {
            is StepAdvanceCondition.DistanceToEndOfStep -> Pair(
                location.horizontalAccuracy <= condition.minimumHorizontalAccuracy.toDouble() &&
                    toEnd <= condition.distance.toDouble(),
                condition,
            )
            is StepAdvanceCondition.DistanceEntryAndExit -> {
                if (location.horizontalAccuracy > condition.minimumHorizontalAccuracy.toDouble()) {
                    return Pair(false, condition)
                }
                val reached = condition.hasReachedEndOfCurrentStep ||
                    toEnd <= condition.distanceToEndOfStep.toDouble()
                // Past the end: how far along the rest of the route the fix lies, once it is no
                // nearer this step than the rest.
                val rest = steps.drop(1).flatMap { it.geometry }
                val past = project(location.coordinates, rest)
                val onStep = project(location.coordinates, step.geometry).distance < past.distance
                val pastEnd = if (rest.size < 2 || onStep) 0.0 else past.along
                if (reached && pastEnd >= condition.distanceAfterEndOfStep.toDouble()) {
                    Pair(true, condition.copy(hasReachedEndOfCurrentStep = false))
                } else {
                    Pair(false, condition.copy(hasReachedEndOfCurrentStep = reached))
                }
            }
        }
    }

    private fun navigating(
        location: UserLocation,
        steps: List<RouteStep>,
        waypoints: List<Waypoint>,
    ): TripState {
        if (steps.isEmpty()) {
            return TripState.Complete(location)
        }
        val step = steps[0]
        val snap = project(location.coordinates, step.geometry)
        val stepLength = length(step.geometry)
        val toEnd = max(0.0, stepLength - snap.along)
        val later = steps.drop(1)
        val stepShare = if (stepLength > 0.0) toEnd / stepLength else 0.0
        val progress = TripProgress(
            toEnd,
            toEnd + later.sumOf { it.distance },
            step.duration * stepShare + later.sumOf { it.duration },
        )
        val deviation = when (val tracking = config.routeDeviationTracking) {
            is RouteDeviationTracking.StaticThreshold -> {
                val off = steps.minOf { project(location.coordinates, it.geometry).distance }
                if (location.horizontalAccuracy <= tracking.minimumHorizontalAccuracy.toDouble() &&
                    off > tracking.maxAcceptableDeviation
                ) {
                    RouteDeviation.Deviation(off)
                } else {
                    RouteDeviation.NoDeviation
                }
            }
        }
        val course = when (config.snappedLocationCourseFiltering) {
            CourseFiltering.RAW -> location.courseOverGround
            CourseFiltering.SNAP_TO_ROUTE -> CourseOverGround(snap.bearing, null)
        }
        return TripState.Navigating(
            snap.segment,
            location,
            location.copy(coordinates = snap.point, courseOverGround = course),
            steps,
            waypoints,
            progress,
            deviation,
            step.visualInstructions.lastOrNull { toEnd <= it.triggerDistanceBeforeManeuver }
                ?: step.visualInstructions.firstOrNull(),
            step.spokenInstructions.lastOrNull { toEnd <= it.triggerDistanceBeforeManeuver },
            step.annotations?.getOrNull(snap.segment),
        )
    }

    /** The nearest point of a line: its segment, how far along the line it is and how far off. */
    private class Snap(
        val segment: Int,
        val point: GeographicCoordinate,
        val along: Double,
        val distance: Double,
        val bearing: Double,
    )

    private fun project(p: GeographicCoordinate, line: List<GeographicCoordinate>): Snap {
        if (line.size < 2) {
            val only = line.firstOrNull() ?: p
            return Snap(0, only, 0.0, distance(p, only), 0.0)
        }
        var best: Snap? = null
        var walked = 0.0
        for (i in 0 until line.size - 1) {
            val a = line[i]
            val b = line[i + 1]
            // Local plane in metres around a.
            val kx = cos(Math.toRadians(a.lat)) * EARTH_RADIUS * Math.PI / 180.0
            val ky = EARTH_RADIUS * Math.PI / 180.0
            val bx = (b.lng - a.lng) * kx
            val by = (b.lat - a.lat) * ky
            val px = (p.lng - a.lng) * kx
            val py = (p.lat - a.lat) * ky
            val len2 = bx * bx + by * by
            val t = if (len2 == 0.0) 0.0 else min(1.0, max(0.0, (px * bx + py * by) / len2))
            val q = GeographicCoordinate(a.lat + t * (b.lat - a.lat), a.lng + t * (b.lng - a.lng))
            val off = distance(p, q)
            if (best == null || off < best.distance) {
                best = Snap(i, q, walked + distance(a, q), off, bearing(a, b))
            }
            walked += distance(a, b)
        }
        return best!!
    }

    private fun length(line: List<GeographicCoordinate>): Double =
        line.zipWithNext { a, b -> distance(a, b) }.sum()

    companion object {
        private const val EARTH_RADIUS = 6371000.0

        /** Great-circle distance in metres. */
        fun distance(a: GeographicCoordinate, b: GeographicCoordinate): Double {
            val dLat = Math.toRadians(b.lat - a.lat)
            val dLng = Math.toRadians(b.lng - a.lng)
            val h = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(dLng / 2) * sin(dLng / 2)
            return 2 * EARTH_RADIUS * asin(sqrt(min(1.0, h)))
        }

        /** Initial bearing from a to b in degrees, 0 to 360. */
        fun bearing(a: GeographicCoordinate, b: GeographicCoordinate): Double {
            val lat1 = Math.toRadians(a.lat)
            val lat2 = Math.toRadians(b.lat)
            val dLng = Math.toRadians(b.lng - a.lng)
            val y = sin(dLng) * cos(lat2)
            val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLng)
            return (Math.toDegrees(atan2(y, x)) + 360.0) % 360.0
        }
    }
}
