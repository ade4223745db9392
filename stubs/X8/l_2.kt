// Stands in for the map composable library's GeoJSON point (spatial-k Point), under the name the
// app's compiled code uses.
package X8

class l_2(@JvmField val coordinates: n_2, @Suppress("UNUSED_PARAMETER") bbox: Any?) : f_2 {
    override fun json(): String = "{\"type\":\"Point\",\"coordinates\":$coordinates}"
}
