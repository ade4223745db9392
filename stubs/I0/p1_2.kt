// Stands in for Compose UI's WindowInfo under its R8 name: a() the window's width in dp (its
// container size, whose compiled getter Java can't call, through the density).
package I0

import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.Density

object p1_2 {
    @JvmStatic
    fun a(density: Density, windowInfo: Any?): Float = with(density) { (windowInfo as WindowInfo).containerSize.width.toDp().value }
}
