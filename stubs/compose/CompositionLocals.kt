// Stands in for Compose foundation-layout's width modifier under a name the tree's merged lambdas
// (app.lambdas) use (its compiled name, width-3ABfNKs, is one Java can't spell): provide(modifier, dp).
@file:JvmName("CompositionLocals")

package compose

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun provide(modifier: Modifier, dp: Int): Modifier = modifier.width(Dp(dp.toFloat()))
