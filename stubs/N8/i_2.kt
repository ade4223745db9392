// Stands in for the map composable library's camera state (maplibre-compose CameraState), under
// the name the app's compiled code uses: the camera's position, which the map follows and which
// the user's gestures on the map set, and whether the last move was the user's (moveReason). It is
// the tree's camera state (maplibre.camera.CameraState), through which the map moves its camera.
package N8

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class i_2(firstPosition: b_2) : maplibre.camera.CameraState() {
    var position by mutableStateOf(firstPosition)

    var moveReason by mutableStateOf(MoveReason.NONE)

    /** The current position. */
    fun d(): b_2 = position

    enum class MoveReason { NONE, GESTURE, PROGRAMMATIC }
}
