// Stands in for the navigation SDK's navigation view parts, under the name the app's compiled code
// uses: a trip progress, b instruction banner (with the instruction's text), c road name.
package c6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class d_2(
    val a: @Composable (Modifier, m6.u_2) -> Unit,
    val b: @Composable (Modifier, String?, m6.u_2) -> Unit,
    val c: @Composable (Modifier, String?) -> Unit,
)
