// Stands in for the map composable library's camera state (maplibre-compose CameraState), under the
// name the tree's camera pieces (maplibre.camera) use: the map it moves (mapState, set by the map
// once it is ready), awaitMap (waits, with the tree's AwaitMapPredicate, until there is one) and the
// camera moves animateTo (to a camera position, CameraPosition, or to bounds with padding) on it.
// N8.i_2, the camera state under the name the app's compiled code uses, is one.
package maplibre.camera

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

open class CameraState {
    @JvmField val mapState: MutableState<T8.w_2?> = mutableStateOf(null)

    @Suppress("UNCHECKED_CAST")
    suspend fun awaitMap(): T8.w_2 =
        snapshotFlow { mapState.value }.first(AwaitMapPredicate(2, null) as suspend (T8.w_2?) -> Boolean)!!

    /** Moves the camera to the position, over the duration in milliseconds (0: at once). */
    suspend fun animateTo(finalPosition: CameraPosition, duration: Long) {
        awaitMap().animateCamera(finalPosition, duration)
    }

    /** Moves the camera to show the bounds inside the padding, over the duration in milliseconds. */
    suspend fun animateTo(boundingBox: X8.a_2, padding: F.X_2, duration: Long) {
        awaitMap().animateCamera(boundingBox, padding, duration)
    }
}
