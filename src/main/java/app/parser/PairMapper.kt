package app.parser

import J7.M_2
import J7.l_2
import J7.m_2

/**
 * Type 0 writes into the builder and returns Unit; any other type rebuilds a value from a saved
 * two-entry list.
 */
class PairMapper(val type: Int): (Any?) -> Any {
    override operator fun invoke(p: Any?): Any = when (type) {
        0 -> {
            val builder = p as l_2.d_2
            m_2.b(builder, ':')
            builder.f(M_2.ZERO)
            Unit
        }
        else -> {
            val list = p as List<*>
            val first = list[0]
            val saver = R0.Y_2.e
            // a stored false or null means there is nothing to restore
            val restored = if (first == false || first == null) null
                else (saver.A as (Any?) -> Any?)(first) as b1.n_2.a_2
            // The first entry must restore to non-null, so a false or null entry throws here.
            val value = restored!!.a
            // The second entry must be a non-null Boolean.
            val flag = list[1] as Boolean?
            b1.n_2(value, flag!!)
        }
    }
}
