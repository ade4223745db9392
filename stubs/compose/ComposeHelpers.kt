// Stands in for Compose foundation's Spacer under a name the tree's merged lambdas (app.lambdas)
// use: provideStyle(composer, modifier) hands on to it.
@file:JvmName("ComposeHelpers")

package compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
fun provideStyle(composer: Composer, modifier: Modifier) {
    val spacer: @Composable () -> Unit = { Spacer(modifier) }
    (spacer as (Composer, Int) -> Unit)(composer, 1)
}
