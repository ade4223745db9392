// Stands in for the navigation SDK's extra navigation view padding (a composition local, none by
// default), under the name the app's compiled code uses.
package foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.staticCompositionLocalOf
import layout.FixedPadding

object ExtraPadding {
    @JvmField val local = staticCompositionLocalOf { FixedPadding(0f, 0f, 0f, 0f) }

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun current(composer: Composer): FixedPadding = composer.consume(local)
}
