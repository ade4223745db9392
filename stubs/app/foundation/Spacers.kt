// Stands in for Compose foundation's Spacer under a name app.lambdas.LambdaDispatch uses.
@file:JvmName("Spacers")

package app.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun spacer(composer: Composer, modifier: Modifier) = compose.provideStyle(composer, modifier)
