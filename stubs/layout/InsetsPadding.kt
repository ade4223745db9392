// Stands in for Compose foundation-layout's insets padding values (a WindowInsets as
// PaddingValues), under the name the app's compiled code uses; it reads the real one.
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection

class InsetsPadding(private val padding: PaddingValues) : F.X_2() {
    override fun top(): Float = padding.calculateTopPadding().value

    override fun bottom(): Float = padding.calculateBottomPadding().value

    override fun start(direction: LayoutDirection): Float = padding.calculateStartPadding(direction).value

    override fun end(direction: LayoutDirection): Float = padding.calculateEndPadding(direction).value
}
