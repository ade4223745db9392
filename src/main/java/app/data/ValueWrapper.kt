/*
 * Returns a different conversion of its one argument depending on type; type 0 ignores the
 * argument and returns Unit.
 */
package app.data

import prisavel.net.mapsv3_java.poidatabase.Fuel_UpdateDao_Impl

class ValueWrapper(val type: Int): (Any?) -> Any? {
    override operator fun invoke(p: Any?) = when (type) {
        0 -> Unit
        1 -> U0.l_2(p as Int)
        2 -> Fuel_UpdateDao_Impl.query(p as androidx.sqlite.SQLiteConnection)
        3 -> (p as o6.a_2?)?.a
        else -> z.m_2(p as Float)
    }
}
