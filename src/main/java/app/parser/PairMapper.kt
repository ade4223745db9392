/*
 * For type 0, appends a colon and zero-padded offset seconds to a UTC-offset format builder.
 * Otherwise it rebuilds a SpanHolder from a saved list, with the restorable value at index 0 and a
 * Boolean flag at index 1.
 */
package app.parser

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

class PairMapper(val type: Int): (Any?) -> Any {
    override operator fun invoke(p: Any?): Any = when (type) {
        0 -> {
            val builder = p as DateTimeFormatBuilder.WithUtcOffset
            builder.char(':')
            // With Padding.ZERO, 5 seconds prints as "05".
            builder.offsetSecondsOfMinute(Padding.ZERO)
            Unit
        }
        else -> {
            val list = p as List<*>
            val first = list[0]
            val saver = app.lambdas.ValueSavers.IndexSaver
            // a stored false or null means there is nothing to restore
            val restored = if (first == false || first == null) null
                else saver.restore(first)
            // A false or null first element leaves restored null, which throws
            // NullPointerException here; a null flag at index 1 throws the same way at its !!.
            val value = restored!!.value
            val flag = list[1] as Boolean?
            textstyle.SpanHolder(value, flag!!)
        }
    }
}
