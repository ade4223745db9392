// Stands in for the map composable library's GeoJSON source data, under the name the app's
// compiled code uses: a_2 features, b_3 a GeoJSON string.
package U8

sealed class b_2 {
    abstract fun json(): String

    class a_2(@JvmField val features: X8.c_2<*, *>) : b_2() {
        override fun json(): String = features.json()
    }

    class b_3(@JvmField val geoJson: String) : b_2() {
        override fun json(): String = geoJson
    }
}
