// Stands in for Compose foundation's BackgroundKt under its R8 name: a the background modifier,
// whose compiled name (background-bw27NRU) Java can't spell; it hands on to the real one.
@file:JvmName("r_2")

package B

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
