// Stands in for the navigation SDK's map location effect, under the name the app's compiled code
// uses: it hands the UI state's user location to the map's location provider.
package y6

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import uniffi.ferrostar.UserLocation

class c_2(
    private val provider: e_2,
    private val location: UserLocation?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        provider.a.value = location?.let { d_2.b(it) }
    }
}
