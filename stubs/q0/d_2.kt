// Stands in for Compose's DrawScope under its R8 name: o() its size (packed), x() drawPath, E()
// drawCircle, whose compiled names Java can't spell; each hands on to the real DrawScope.
package q0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class d_2(private val scope: DrawScope) {
    fun o(): Long =
        (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)

    @Suppress("UNUSED_PARAMETER")
    fun x(path: o0.q_2, color: Long, style: f_2) {
        scope.drawPath(path.path, Color(color.toULong()), style = Fill)
    }

    companion object {
        /** drawCircle(color, radius, center, style) with its defaults mask; a null style fills. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun E(scope: d_2, color: Long, radius: Float, center: Long, style: g_2?, defaults: Int) {
            scope.scope.drawCircle(
                Color(color.toULong()),
                radius,
                Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt())),
                style = if (style != null) Stroke(style.width) else Fill,
            )
        }
    }
}
