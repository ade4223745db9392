// Stands in for the map composable library's map adapter (the map a camera state awaits), under
// the name the tree's camera pieces (maplibre.camera) use: the MapLibre map stand-in, whose camera
// animateCamera moves to a camera position (maplibre.camera.CameraPosition: target, zoom, bearing,
// tilt, padding) or to bounds inside a padding.
package T8

import androidx.compose.ui.unit.LayoutDirection
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdate
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap

class w_2(@JvmField val map: MapLibreMap) {
    fun animateCamera(position: maplibre.camera.CameraPosition, duration: Long) {
        val builder = CameraPosition.Builder().zoom(position.zoom).bearing(position.bearing).tilt(position.tilt)
        position.target?.let { builder.target(LatLng(it.y[1], it.y[0])) }
        position.padding?.let {
            builder.padding(
                it.start(LayoutDirection.Ltr).toDouble(), it.top().toDouble(),
                it.end(LayoutDirection.Ltr).toDouble(), it.bottom().toDouble(),
            )
        }
        move(CameraUpdateFactory.newCameraPosition(builder.build()), duration)
    }

    fun animateCamera(bounds: X8.a_2, padding: F.X_2, duration: Long) {
        val box = LatLngBounds.from(bounds.north, bounds.east, bounds.south, bounds.west)
        move(
            CameraUpdateFactory.newLatLngBounds(
                box, padding.start(LayoutDirection.Ltr).toInt(), padding.top().toInt(),
                padding.end(LayoutDirection.Ltr).toInt(), padding.bottom().toInt(),
            ),
            duration,
        )
    }

    private fun move(update: CameraUpdate, duration: Long) {
        if (duration <= 0) map.moveCamera(update) else map.animateCamera(update, duration.toInt())
    }
}
