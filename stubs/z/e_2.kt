// Stands in for Compose animation's Animatable under its R8 name: c is its animation state as the
// compiled code reads it (z_2's z the value); the animatable itself is the real one.
package z

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

class e_2<T, V : AnimationVector>(
    initialValue: T,
    typeConverter: TwoWayConverter<T, V>,
    visibilityThreshold: T?,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    @JvmField val animatable = Animatable(initialValue, typeConverter, visibilityThreshold)

    @JvmField val c = l_2(animatable.asState())
}
