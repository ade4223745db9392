// Stands in for kotlinx.serialization's JsonElementBuilders (put a number), under the name the
// app's compiled code uses.
@file:JvmName("y_2")

package D7

fun e(builder: U7.D_2, key: String, value: Number?): Any? = builder.y.put(key, value)
