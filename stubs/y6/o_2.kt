// Stands in for the navigation SDK's rememberNavigationCamera, under the name the app's compiled
// code uses: a camera tracking the user with their bearing, at the settings' zoom and tilt.
@file:JvmName("o_2")

package y6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun a(settings: l_2.Settings): l_2 = remember {
    l_2(
        N8.i_2(N8.b_2(null, settings.zoom, 0.0, settings.tilt)),
        mutableStateOf(h_2.FOLLOW_USER_WITH_BEARING),
        mutableStateOf(null),
    )
}
