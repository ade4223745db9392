// Stands in for material3's HorizontalDivider under its R8 name; its compiled name
// (HorizontalDivider-9IZ8Weo) is one Java can't spell, so a() hands on to it. A null modifier and
// zero thickness take the defaults.
package Q

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object t_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        val divider: @Composable () -> Unit = {
            HorizontalDivider(
                modifier ?: Modifier,
                if (thickness > 0f) Dp(thickness) else DividerDefaults.Thickness,
                Color(color.toULong()),
            )
        }
        (divider as (Composer, Int) -> Unit)(composer, 1)
    }
}
