// Stands in for the navigation SDK's instruction banner (InstructionsView), under the name the
// app's compiled code uses: the distance to the next manoeuvre and its instruction; the
// manoeuvre toggle (app.ui.map.ManeuverToggleKt) at its foot opens the upcoming manoeuvres.
@file:JvmName("l_2")

package h6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.map.ManeuverToggleKt
import uniffi.ferrostar.RouteStep
import uniffi.ferrostar.VisualInstruction

@Composable
fun a(
    instructions: VisualInstruction,
    distanceToNextManeuver: Double?,
    modifier: Modifier,
    distanceFormatter: A6.s_2,
    @Suppress("UNUSED_PARAMETER") theme: R3.b_2,
    remainingSteps: List<RouteStep>?,
    @Suppress("UNUSED_PARAMETER") initiallyExpanded: Any? = null,
) {
    var expanded by remember { mutableStateOf(false) }
    Column(modifier.fillMaxWidth().background(Color(0xFF1B3A2F))) {
        Column(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            if (distanceToNextManeuver != null) {
                Text(
                    distanceFormatter.a(distanceToNextManeuver),
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Text(instructions.primaryContent.text, color = Color.White, fontSize = 20.sp)
            instructions.secondaryContent?.let { Text(it.text, color = Color(0xFFCFD8DC), fontSize = 15.sp) }
        }
        if (expanded) {
            remainingSteps.orEmpty().drop(1).forEach { step ->
                Text(
                    distanceFormatter.a(step.distance) + "  " +
                        (step.visualInstructions.firstOrNull()?.primaryContent?.text ?: step.instruction),
                    Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    color = Color(0xFFE0E0E0),
                    fontSize = 15.sp,
                )
            }
        }
        ManeuverToggleKt.ManeuverToggle(
            !expanded,
            Modifier,
            Color.White.value.toLong(),
            { expanded = !expanded },
            currentComposer,
            0,
        )
    }
}
