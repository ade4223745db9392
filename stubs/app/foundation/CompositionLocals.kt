// Stands in for Compose foundation-layout's width modifier under a name app.lambdas.LambdaDispatch
// uses; hands on to compose.CompositionLocals.
@file:JvmName("CompositionLocals")

package app.foundation

import androidx.compose.ui.Modifier

fun withSize(modifier: Modifier, dp: Int): Modifier = compose.provide(modifier, dp)
