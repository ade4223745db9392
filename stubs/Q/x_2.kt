// Stands in for material3's FloatingActionButtonElevation (private constructor) under its R8
// name; a() hands on to FloatingActionButtonDefaults.elevation.
package Q

import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

object x_2 {
    @JvmStatic
    @Composable
    fun a(default: Float, pressed: Float, focused: Float, hovered: Float): FloatingActionButtonElevation =
        FloatingActionButtonDefaults.elevation(Dp(default), Dp(pressed), Dp(focused), Dp(hovered))
}
