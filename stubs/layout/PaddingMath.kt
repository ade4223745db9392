// Stands in for Compose foundation-layout's padding helpers, under the name the app's compiled
// code uses: the start and end of padding values by layout direction, and the padding modifier
// with padding values (handing on to the real one).
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

object PaddingMath {
    @JvmStatic
    fun start(padding: PaddingSpec, direction: LayoutDirection): Float = padding.start(direction)

    @JvmStatic
    fun end(padding: PaddingSpec, direction: LayoutDirection): Float = padding.end(direction)

    @JvmStatic
    fun padded(modifier: Modifier, padding: PaddingSpec): Modifier = modifier.padding(
        PaddingValues(
            Dp(padding.start(LayoutDirection.Ltr)),
            Dp(padding.top()),
            Dp(padding.end(LayoutDirection.Ltr)),
            Dp(padding.bottom()),
        ),
    )
}
