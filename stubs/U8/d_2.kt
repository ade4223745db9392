// Stands in for the map composable library's source (a GeoJSON source on the map's style), under
// the name the app's compiled code uses. a() puts a layer drawn from it on the style while it is
// in the composition (with the image the layer names, if any), as the library's layer
// composables do; the layers keep the properties they were made with.
package U8

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.sources.GeoJsonSource

class d_2(@JvmField val id: String, @JvmField val source: GeoJsonSource) {
    @Composable
    fun a(layer: Layer, imageId: String?, image: Bitmap?) {
        val style = T8.LocalMapStyle.current
        val added = remember(style, layer.id) { layer }
        DisposableEffect(style, added) {
            if (imageId != null && image != null) {
                style?.addImage(imageId, image)
            }
            style?.addLayer(added)
            onDispose {
                style?.removeLayer(added)
                if (imageId != null) {
                    style?.removeImage(imageId)
                }
            }
        }
    }
}
