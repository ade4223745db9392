// Stands in for the navigation SDK's route bearing helpers, under the name the app's compiled code
// uses: a the bearing in degrees from one point to another, b the animation converter for a
// distance along the route.
package y6

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import uniffi.ferrostar.GeographicCoordinate
import uniffi.ferrostar.NavigationSession

object b_2 {
    @JvmField val b: TwoWayConverter<Double, AnimationVector1D> =
        TwoWayConverter({ AnimationVector1D(it.toFloat()) }, { it.value.toDouble() })

    @JvmStatic
    fun a(from: X8.n_2, to: X8.n_2): Double =
        NavigationSession.bearing(GeographicCoordinate(from.y[1], from.y[0]), GeographicCoordinate(to.y[1], to.y[0]))
}
