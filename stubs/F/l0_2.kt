// Stands in for Compose foundation-layout's SizeKt under its R8 name: b and c the fill-max-height
// and fill-max-size modifiers, and the size functions, whose compiled names (width-3ABfNKs ...)
// Java can't spell; each hands on to the real one.
@file:JvmName("l0_2")

package F

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

@JvmField val b: Modifier = Modifier.fillMaxHeight()

@JvmField val c: Modifier = Modifier.fillMaxSize()

/** fillMaxWidth(fraction) */
fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

/** height(dp) */
fun c(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

/** width(dp) */
fun h(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

/** size(DpSize), the size packed as its two Dp values */
fun f(modifier: Modifier, size: Long): Modifier =
    modifier.size(DpSize(Dp(Float.fromBits((size ushr 32).toInt())), Dp(Float.fromBits(size.toInt()))))
