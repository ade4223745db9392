// Stands in for the navigation SDK's default instruction banner, under the name the app's
// compiled code uses.
package c6

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("UNUSED_PARAMETER")
fun b_2(theme: g6.a_2): @Composable (Modifier, String?, m6.u_2) -> Unit = { modifier, text, _ ->
    Text(text.orEmpty(), modifier)
}
