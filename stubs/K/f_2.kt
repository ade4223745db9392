// Stands in for Compose foundation's RoundedCornerShapeKt under its R8 name: a the circle shape,
// b and c rounded corners in dp, whose compiled name (RoundedCornerShape-0680j_4) Java can't spell;
// each the real one.
@file:JvmName("f_2")

package K

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

@JvmField val a: RoundedCornerShape = CircleShape

fun a(): RoundedCornerShape = CircleShape

fun b(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))

fun c(radius: Int): RoundedCornerShape = RoundedCornerShape(Dp(radius.toFloat()))
