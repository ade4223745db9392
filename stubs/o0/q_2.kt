// Stands in for Compose's Path under its R8 name: k moveTo, p lineTo, close; it hands on to the
// real path, which q0.d_2 draws.
package o0

import androidx.compose.ui.graphics.Path

class q_2 {
    @JvmField val path = Path()

    fun k(x: Float, y: Float) = path.moveTo(x, y)

    fun p(x: Float, y: Float) = path.lineTo(x, y)

    fun close() = path.close()
}
