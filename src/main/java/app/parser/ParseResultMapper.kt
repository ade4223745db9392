/*
 * Returns one of four conversions chosen by type. It can append z to a format builder, format a
 * parse error as its position and message, wrap an Int as a TextDecoration, or restore a list of
 * saved items into an X0.b_2.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.parser

import kotlinx.datetime.format.DateTimeFormatBuilder

class ParseResultMapper(val type: Int): (Any?) -> Any {
    override operator fun invoke(p: Any?): Any = when (type) {
        0 -> {
            (p as DateTimeFormatBuilder).chars("z")
            Unit
        }
        // For example, an error at position 3 with message "bad" yields position 3: 'bad'.
        1 -> (p as kotlinx.datetime.internal.format.parser.ParseError).run { "position $position: '${message.invoke()}'" }
        2 -> androidx.compose.ui.text.style.TextDecoration(p as Int)
        else -> {
            val list = p as List<*>
            // Sized to the input; items are restored in order, and a false or null element throws
            // at the !! below.
            val items = ArrayList<X0.a_2>(list.size)
            for (i in 0 until list.size) {
                val item = list[i]
                val saver = R0.V_2.A
                // a stored false or null means there is nothing to restore
                val restored = if (item == false || item == null) null
                    else (saver.A as (Any?) -> Any?)(item) as X0.a_2
                items.add(restored!!)
            }
            X0.b_2(items)
        }
    }
}
