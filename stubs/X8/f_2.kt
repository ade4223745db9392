// Stands in for the map composable library's GeoJSON geometry (spatial-k Geometry), under the name
// the app's compiled code uses.
package X8

interface f_2 {
    fun json(): String
}
