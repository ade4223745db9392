// Stands in for an R8-merged class under its R8 name. Compose part: n the shadow modifier (its
// compiled name, shadow-s4CzXII, is one Java can't spell) and o stringResource, each handing on
// to the real one. SLF4J part: g is slf4j's MessageFormatter.deeplyAppendParameter (private there),
// which appends one argument as a "{}" placeholder shows it; it hands on to MessageFormatter's
// arrayFormat, which appends each argument that way (arrays element by element) with its own
// seen-map.
@file:JvmName("o_2")

package B1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import org.slf4j.helpers.MessageFormatter

/** shadow(elevation, shape) with its defaults mask (clip and colours left out) */
@Suppress("UNUSED_PARAMETER")
fun n(modifier: Modifier, elevation: Float, shape: Shape, defaults: Int): Modifier = modifier.shadow(Dp(elevation), shape)

@Suppress("UNCHECKED_CAST")
fun o(id: Int, composer: Composer): String {
    var text = ""
    val reader: @Composable () -> Unit = { text = stringResource(id) }
    (reader as (Composer, Int) -> Unit)(composer, 1)
    return text
}

@Suppress("UNUSED_PARAMETER")
fun g(builder: StringBuilder, argument: Any?, seenMap: MutableMap<Array<Any?>, Any?>?) {
    builder.append(MessageFormatter.arrayFormat("{}", arrayOf(argument), null).message)
}
