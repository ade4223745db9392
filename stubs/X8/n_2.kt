// Stands in for the map composable library's GeoJSON position (spatial-k Position), under the
// name the app's compiled code uses: y holds longitude then latitude.
package X8

class n_2(@JvmField val y: DoubleArray) {
    constructor(longitude: Double, latitude: Double) : this(doubleArrayOf(longitude, latitude))

    val longitude: Double get() = y[0]
    val latitude: Double get() = y[1]

    override fun equals(other: Any?): Boolean = other is n_2 && y.contentEquals(other.y)

    override fun hashCode(): Int = y.contentHashCode()

    override fun toString(): String = y.joinToString(",", "[", "]")
}
