// Stands in for the navigation SDK's location conversions for the map, under the name the app's
// compiled code uses: b a user location as the map's location, a its bearing in degrees.
package y6

import uniffi.ferrostar.UserLocation

object d_2 {
    @JvmStatic
    fun b(location: UserLocation): S8.c_2 = S8.c_2(
        S8.m_2(
            X8.n_2(doubleArrayOf(location.coordinates.lng, location.coordinates.lat)),
            Z8.d_2(location.horizontalAccuracy),
        ),
        location.speed?.let { S8.n_2(it.value) },
        location.courseOverGround?.let { course -> S8.a_2(course.degrees, course.accuracy?.let { Z8.f_2(it) }) },
        v7.r_2(location.timestamp.toEpochMilli()),
    )

    @JvmStatic
    fun a(location: S8.c_2): Double? = location.c?.a
}
