// Stands in for Compose foundation-layout's Arrangement under its R8 name: a Start, b Top, and
// g spacedBy, whose compiled name (spacedBy-0680j_4) Java can't spell; each the real one.
package F

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object d_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField val b: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}
