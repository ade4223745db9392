// Stands in for Compose's vector Path composable as compiled into the app under this name (its
// copy with fill alpha, stroke alpha, stroke miter and trim end as arguments); a() hands on to the
// real Path, whose compiled name Java can't spell.
package u0

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.PathNode

object z_2 {
    @JvmStatic
    @Composable
    fun a(
        pathData: List<PathNode>,
        name: String,
        fill: Brush?,
        fillAlpha: Float,
        strokeAlpha: Float,
        strokeLineMiter: Float,
        trimPathEnd: Float,
    ) {
        Path(
            pathData,
            name = name,
            fill = fill,
            fillAlpha = fillAlpha,
            strokeAlpha = strokeAlpha,
            strokeLineMiter = strokeLineMiter,
            trimPathEnd = trimPathEnd,
        )
    }
}
