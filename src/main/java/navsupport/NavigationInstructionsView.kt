package navsupport

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The instruction banner: the next manoeuvre and the distance to it. Carries the banner until the
 * compiled screen body (VisualInstructionContent2, issue 16) is joined.
 */
@Composable
fun NavigationInstructionsView(
    modifier: Modifier,
    text: String?,
    state: m6.u_2,
    formatter: A6.s_2,
    labels: StopButtonLabels,
) {
    val progress = state.h ?: return
    Column(
        modifier
            .fillMaxWidth()
            .background(Color(0xFF1B5E20))
            .padding(16.dp)
            .semantics { contentDescription = labels.description },
    ) {
        Text(formatter.a(progress.distanceToNextManeuver), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text(text.orEmpty(), color = Color.White, fontSize = 18.sp)
    }
}
