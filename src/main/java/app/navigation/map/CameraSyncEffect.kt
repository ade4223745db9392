package app.navigation.map

import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A drag on the map (a GESTURE move of the map's camera) stops the navigation camera from
 * following the user until it is recentred.
 */
class CameraSyncEffect(
    private val mapCameraState: N8.i_2,
    private val camera: y6.l_2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        snapshotFlow { mapCameraState.moveReason }.collect { reason ->
            if (reason == N8.i_2.MoveReason.GESTURE) {
                camera.onUserMoved()
            }
        }
    }
}
