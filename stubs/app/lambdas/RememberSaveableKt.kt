// Stands in for ui-text's savers (1.10.5) under the names app.map.ui.MaxZoomSetterLambda's TextUnit save
// branch uses: rememberSaveable is ui-text's save(value, saver, scope), Saver its TextUnitType saver over
// the boxed unit.TextUnitValue, handing the real TextUnitType on to the real saver.
@file:JvmName("RememberSaveableKt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.lambdas

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.TextUnitTypeSaver
import androidx.compose.ui.text.save
import androidx.compose.ui.unit.TextUnitType
import unit.TextUnitValue
import androidx.compose.runtime.saveable.Saver as RealSaver

fun rememberSaveable(value: Any?, saver: RealSaver<*, *>, scope: SaverScope): Any =
    save(value, saver as RealSaver<Any?, Any>, scope)

@JvmField
val Saver: RealSaver<TextUnitValue, Any> = RealSaver(
    save = { save(TextUnitType(it.type), TextUnitTypeSaver, this) },
    restore = { TextUnitValue(TextUnitTypeSaver.restore(it)!!.type) },
)
