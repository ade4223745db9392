/*
 * Copies the current location's bearing into puckBearing each time the effect is launched.
 */
package app.navigation.map

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The puck's bearing follows the location's bearing; a location without one keeps the last.
 */
class PuckBearingEffect(
    private val location: S8.c_2?,
    private val puckBearing: MutableState<Double>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts run without dispatching and returns its result directly, since the body has no
     * suspension point.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        // A null location, or one without a bearing, returns before writing, so the last bearing
        // stays in place.
        val bearing = location?.c ?: return
        puckBearing.value = bearing.a
    }
}
