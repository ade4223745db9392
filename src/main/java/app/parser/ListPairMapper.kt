/*
 * For type 0, appends the literal z to a date-time format builder. Otherwise it rebuilds an R0.b_2
 * from a two-element saved list: index 1 holds the optional items and index 0 the text.
 */
package app.parser

import kotlinx.datetime.format.DateTimeFormatBuilder

class ListPairMapper(val type: Int): (Any?) -> Any {
    override operator fun invoke(p: Any?): Any = when (type) {
        0 -> {
            (p as DateTimeFormatBuilder).chars("z")
            Unit
        }
        else -> {
            val list = p as List<*>
            val second = list[1]
            val saver = R0.V_2.b_4
            // a stored false or null means there is nothing to restore
            val items = if (second == false || second == null) null
                else (saver.A as (Any?) -> Any?)(second) as List<*>
            // The text must be non-null; a null text throws NullPointerException at the !!.
            val text = list[0] as String?
            R0.b_2(items, text!!)
        }
    }
}
