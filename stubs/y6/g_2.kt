// Stands in for the navigation SDK's camera settings for a travel mode, under the name the app's
// compiled code uses: closer for walking and cycling than for driving.
@file:JvmName("g_2")

package y6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun a(mode: f_2): l_2.Settings = remember(mode) {
    when (mode) {
        f_2.c_2 -> l_2.Settings(18.0, 45.0)
        f_2.b_2 -> l_2.Settings(17.0, 45.0)
        else -> l_2.Settings(16.0, 45.0)
    }
}
