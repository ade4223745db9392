// Stands in for material3's Icon (painter form) under its R8 name; its compiled name (Icon-ww6aTOc)
// is one Java can't spell, so a() hands on to it.
package Q

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object M_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val icon: @Composable () -> Unit = { Icon(painter, contentDescription, modifier, Color(tint.toULong())) }
        (icon as (Composer, Int) -> Unit)(composer, 1)
    }
}
