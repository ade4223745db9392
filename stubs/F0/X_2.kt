// Stands in for Compose UI's onSizeChanged modifier under its R8 name; the callback gets the size
// packed (width in the high 32 bits, both in pixels).
@file:JvmName("X_2")

package F0

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

fun a(onSizeChanged: Function1<Any?, Any?>): Modifier =
    Modifier.onSizeChanged { size -> onSizeChanged((size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)) }
