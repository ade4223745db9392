// Stands in for an R8-merged lambda class under its R8 name. Kind 4: the navigation view's
// zoom-out button content, its minus icon.
package R0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class F_2(private val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        check(kind == 4) { "kind $kind" }
        val icon: @Composable () -> Unit = { Icon(Icons.Filled.Remove, "Zoom out") }
        (icon as (Composer, Int) -> Unit)(composer, changed)
    }
}
