// Stands in for material3's FloatingActionButton under its R8 name; the compiled name
// (FloatingActionButton-X-z6DiA) is one Java can't spell, so a() hands on to the real one.
package Q

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object F_2 {
    /** A null elevation takes the default one. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        onClick: Function0<Unit>,
        modifier: Modifier,
        shape: Shape,
        containerColor: Long,
        contentColor: Long,
        elevation: FloatingActionButtonElevation?,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            FloatingActionButton(
                onClick,
                modifier,
                shape,
                Color(containerColor.toULong()),
                Color(contentColor.toULong()),
                elevation ?: FloatingActionButtonDefaults.elevation(),
            ) {
                content(currentComposer, 0)
            }
        }
        (button as (Composer, Int) -> Unit)(composer, 1)
    }
}
