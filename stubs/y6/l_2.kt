// Stands in for the navigation SDK's navigation camera, under the name the app's compiled code
// uses: a the map's camera state, e its tracking mode, f the map settings it pads by. While
// tracking (follow), the camera goes with the user's location at its zoom (with the location's
// bearing in FOLLOW_USER_WITH_BEARING); a drag on the map (c() true) stops that until recenter().
// zoomBy zooms the camera; Settings are the travel mode's zoom and tilt.
package y6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class l_2(
    @JvmField val a: N8.i_2,
    @JvmField val e: MutableState<h_2>,
    @JvmField val f: MutableState<map.MapSettings?>,
) {
    private val userMoved = mutableStateOf(false)

    /** Whether the user has moved the map away from the tracked location. */
    fun c(): Boolean = userMoved.value

    fun onUserMoved() {
        userMoved.value = true
    }

    fun recenter() {
        userMoved.value = false
        e.value = h_2.FOLLOW_USER_WITH_BEARING
    }

    @Suppress("UNUSED_PARAMETER")
    fun zoomBy(delta: Double, animation: map.CameraAnimation) {
        val position = a.position
        a.moveReason = N8.i_2.MoveReason.PROGRAMMATIC
        a.position = position.copy(zoom = position.zoom + delta)
    }

    @Composable
    fun follow(location: S8.c_2?) {
        val mode = e.value
        val moved = userMoved.value
        LaunchedEffect(location, mode, moved) {
            if (location == null || moved) {
                return@LaunchedEffect
            }
            val position = a.position
            val bearing = if (mode == h_2.FOLLOW_USER_WITH_BEARING) location.c?.a ?: position.bearing else 0.0
            a.moveReason = N8.i_2.MoveReason.PROGRAMMATIC
            a.position = position.copy(target = location.a.a, bearing = bearing)
        }
    }

    data class Settings(@JvmField val zoom: Double, @JvmField val tilt: Double)
}
