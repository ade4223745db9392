// Stands in for the map composable library's GeoJSON feature collection (spatial-k
// FeatureCollection), under the name the app's compiled code uses.
package X8

class c_2<G : f_2, P>(@JvmField val features: Array<b_2<G, P>>) {
    fun json(): String = features.joinToString(",", "{\"type\":\"FeatureCollection\",\"features\":[", "]}") { it.json() }
}
