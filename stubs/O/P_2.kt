// Stands in for an R8-merged lambda class under its R8 name. Kind 4: the navigation view's
// zoom-in button content, its plus icon.
package O

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class P_2(private val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        check(kind == 4) { "kind $kind" }
        val icon: @Composable () -> Unit = { Icon(Icons.Filled.Add, "Zoom in") }
        (icon as (Composer, Int) -> Unit)(composer, changed)
    }
}
