// Stands in for the map composable library's GeoJSON feature (spatial-k Feature), under the name
// the app's compiled code uses: a geometry and its properties.
package X8

import org.json.JSONObject

class b_2<G : f_2, P>(
    @JvmField val geometry: G,
    @JvmField val properties: U7.C_2,
    @Suppress("UNUSED_PARAMETER") id: Any?,
    @Suppress("UNUSED_PARAMETER") bbox: Any?,
) {
    fun json(): String =
        "{\"type\":\"Feature\",\"geometry\":${geometry.json()},\"properties\":${JSONObject(properties.content)}}"
}
