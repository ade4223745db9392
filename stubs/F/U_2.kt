// Stands in for Compose foundation-layout's PaddingKt under its R8 name: g the padding modifier
// (start, top, end, bottom in dp with its defaults mask), whose compiled name (padding-qDBjuR0)
// Java can't spell, and b / a the start and end padding of padding values by layout direction.
@file:JvmName("U_2")

package F

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

@Suppress("UNUSED_PARAMETER")
fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

fun b(padding: X_2, direction: LayoutDirection): Float = padding.start(direction)

fun a(padding: X_2, direction: LayoutDirection): Float = padding.end(direction)
