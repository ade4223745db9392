// Stands in for material3's Text under its R8 name: a() draws the text with its colour, font size
// (a packed sp TextUnit), weight and alignment; the compiled name (Text--4IGK_g) is one Java can't
// spell. The other arguments keep their defaults.
package Q

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object d0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: U0.l_2?,
        letterSpacing: Long,
        textAlign: b1.h_2?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val label: @Composable () -> Unit = {
            Text(
                text,
                modifier ?: Modifier,
                color = Color(color.toULong()),
                fontSize = if (fontSize == 0L) TextUnit.Unspecified else Float.fromBits(fontSize.toInt()).sp,
                fontWeight = fontWeight?.weight,
                textAlign = textAlign?.let { align(it.a) },
            )
        }
        (label as (Composer, Int) -> Unit)(composer, 1)
    }

    private fun align(value: Int): TextAlign? = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }
}
