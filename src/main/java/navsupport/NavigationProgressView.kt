package navsupport

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Trip progress: the distance and time left. Carries it until the compiled screen body
 * (TripProgressContent, issue 16) is joined.
 */
@Composable
fun NavigationProgressView(modifier: Modifier, state: m6.u_2, formatter: A6.s_2) {
    val progress = state.h ?: return
    Row(modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        Text(formatter.a(progress.distanceRemaining) + " · " + A6.u_2(0).e(progress.durationRemaining))
    }
}
