// Stands in for Compose UI's MeasureScope (ui 1.10.5) under its R8 name; y0 is its layout(), handed
// on to the real scope.
package F0

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class N_2(val scope: MeasureScope) {
    @Suppress("UNCHECKED_CAST")
    fun y0(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Function1<*, *>): L_2 {
        val result = scope.layout(width, height, alignmentLines as Map<AlignmentLine, Int>,
            placement as Placeable.PlacementScope.() -> Unit)
        return object : L_2, MeasureResult by result {}
    }
}
