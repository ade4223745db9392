// Stands in for the navigation SDK's default road name view, under the name the app's compiled
// code uses.
package c6

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("UNUSED_PARAMETER")
fun c_2(theme: g6.a_2): @Composable (Modifier, String?) -> Unit = { modifier, roadName ->
    if (!roadName.isNullOrEmpty()) {
        Text(roadName, modifier)
    }
}
