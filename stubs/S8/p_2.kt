// Stands in for the map composable library's user location tracking (the effect behind its
// rememberUserLocationState), under the name the app's compiled code uses: while the lifecycle is
// at least the given state, the provider's locations (at most one a interval) go into the tracked
// location and bearing.
package S8

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class p_2(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val context: CoroutineContext,
    private val provider: y6.e_2,
    @Suppress("UNUSED_PARAMETER") options: j_2,
    private val location: MutableState<c_2?>,
    private val bearing: MutableState<a_2?>,
    @Suppress("UNUSED_PARAMETER") interval: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        withContext(context) {
            lifecycleOwner.repeatOnLifecycle(minState) {
                provider.a.collect { current ->
                    location.value = current
                    bearing.value = current?.c
                }
            }
        }
    }
}
