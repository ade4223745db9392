// Stands in for the map composable library's image expression (a painter drawn into an image the
// style holds), under the name the app's compiled code uses: a() draws the painter at its size,
// the size's dp taken as pixels.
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

fun a(painter: Painter, size: e1.h_2, @Suppress("UNUSED_PARAMETER") defaults: Int): O8.r_2 {
    val width = e1.h_2.b(size.a)
    val height = e1.h_2.a(size.a)
    val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
    CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap.asImageBitmap()), Size(width, height)) {
        with(painter) { draw(Size(width, height)) }
    }
    return O8.r_2("image-" + System.identityHashCode(painter), emptyArray(), bitmap)
}
