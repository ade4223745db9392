// Stands in for Compose's TextUnit (ui-unit 1.10.5) boxed, under a renamed name: packed is its packed
// value; the statics hand on to the real value class, whose members Java can't spell.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unit

import androidx.compose.ui.unit.TextUnit as RealTextUnit

class TextUnit(@JvmField val packed: Long) {
    companion object {
        @JvmField
        val Unspecified: Long = RealTextUnit.Unspecified.packedValue

        @JvmStatic
        fun isEqual(packed: Long, other: Long): Boolean = RealTextUnit(packed) == RealTextUnit(other)

        @JvmStatic
        fun valueOf(packed: Long): Float = RealTextUnit(packed).value

        @JvmStatic
        fun unitOf(packed: Long): Long = RealTextUnit(packed).type.type
    }
}
