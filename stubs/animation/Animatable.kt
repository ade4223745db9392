// Stands in for Compose's Animatable of a Dp (animation-core 1.10.5) under a renamed name; hands
// snapTo and animateTo on to the real one, taking the unit.Dp the code passes.
package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class Animatable(val animatable: androidx.compose.animation.core.Animatable<Dp, AnimationVector1D>) {
    suspend fun snapTo(targetValue: unit.Dp) = animatable.snapTo(targetValue.value.dp)

    companion object {
        /** animateTo with its initial velocity and end block left at their defaults (mask 12). */
        @JvmStatic
        fun animateTo(animatable: Animatable, targetValue: unit.Dp, animationSpec: AnimationSpec<unit.Dp>,
                initialVelocity: Any?, continuation: Continuation<Any?>, defaults: Int): Any? =
            suspend { animatable.animatable.animateTo(targetValue.value.dp, animationSpec.spec) }
                .startCoroutineUninterceptedOrReturn(continuation)
    }
}
