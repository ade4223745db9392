// Stands in for Compose foundation-layout's WindowInsets.asPaddingValues under its R8 name.
@file:JvmName("A0_2")

package F

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun a(insets: WindowInsets, composer: Composer): X_2 =
    layout.InsetsPadding(insets.asPaddingValues(composer.consume(LocalDensity)))
