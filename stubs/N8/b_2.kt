// Stands in for the map composable library's camera position (maplibre-compose CameraPosition),
// under the name the app's compiled code uses: the target, zoom, bearing and tilt.
package N8

data class b_2(
    @JvmField val target: X8.n_2?,
    @JvmField val zoom: Double,
    @JvmField val bearing: Double,
    @JvmField val tilt: Double,
)
