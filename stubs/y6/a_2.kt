// Stands in for the navigation SDK's snapped position animation, under the name the app's
// compiled code uses: the distance along the route animates to the new one.
package y6

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class a_2(
    private val animatable: z.e_2<Double, *>,
    private val target: q_2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        animatable.animatable.animateTo(target.a)
    }
}
