// Stands in for the navigation SDK's measured route line, under the name the app's compiled code
// uses: a its points, b each point's distance along the line in metres, c its length; a(d) the
// point d metres along, b(d) the segment holding it.
package y6

import uniffi.ferrostar.GeographicCoordinate
import uniffi.ferrostar.NavigationSession

class p_2(geometry: List<GeographicCoordinate>) {
    @JvmField val a = ArrayList(geometry.map { X8.n_2(doubleArrayOf(it.lng, it.lat)) })

    @JvmField val b: List<Double>

    @JvmField val c: Double

    init {
        val distances = ArrayList<Double>(geometry.size)
        var total = 0.0
        geometry.forEachIndexed { index, point ->
            if (index > 0) {
                total += NavigationSession.distance(geometry[index - 1], point)
            }
            distances.add(total)
        }
        b = distances
        c = total
    }

    fun b(distance: Double): Int {
        for (index in 0 until a.size - 2) {
            if (distance < b[index + 1]) {
                return index
            }
        }
        return a.size - 2
    }

    fun a(distance: Double): X8.n_2 {
        val segment = b(distance)
        val start = a[segment]
        val end = a[segment + 1]
        val length = b[segment + 1] - b[segment]
        val fraction = if (length <= 0.0) 0.0 else ((distance - b[segment]) / length).coerceIn(0.0, 1.0)
        return X8.n_2(
            doubleArrayOf(
                start.y[0] + (end.y[0] - start.y[0]) * fraction,
                start.y[1] + (end.y[1] - start.y[1]) * fraction,
            ),
        )
    }
}
