// Stands in for the map composable library's image expression (a painter drawn into an image the
// style holds), under the name the app's compiled code uses: a() the tree's app.expr.PainterLiteral
// of the painter at its size, which the style node draws (draw(): the size's dp taken as pixels)
// and adds to the style when it resolves it.
@file:JvmName("d_2")

package P8

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

fun a(painter: t0.b_2, size: e1.h_2, @Suppress("UNUSED_PARAMETER") defaults: Int): O8.r_2 =
    O8.r_2("image", emptyArray(), app.expr.PainterLiteral(painter, size, false))

fun draw(painter: Painter, width: Float, height: Float): Bitmap {
    val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
    CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap.asImageBitmap()), Size(width, height)) {
        with(painter) { draw(Size(width, height)) }
    }
    return bitmap
}
