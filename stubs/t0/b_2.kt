// Stands in for Compose's Painter under its R8 name: d() the intrinsic size (packed), e() draws on
// the q0.d_2 scope. The real Painter's intrinsic size getter has a compiled name
// (getIntrinsicSize-NH-jbRc) a Java subclass can't override, so this real Painter hands on to them.
package t0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

abstract class b_2 : Painter() {
    abstract fun d(): Long

    abstract fun e(scope: q0.d_2)

    override val intrinsicSize: Size
        get() {
            val packed = d()
            return Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
        }

    override fun DrawScope.onDraw() {
        e(q0.d_2(this))
    }
}
