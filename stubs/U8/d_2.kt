// Stands in for the map composable library's source (a GeoJSON source on the map's style), under
// the name the app's compiled code uses. a() puts a layer drawn from it on the style while it is
// in the composition, as the library's layer composables do: through the style node
// (app.style.StyleNode and the tree's LayerTreeManager), which also gives the layer its properties
// (set, at each composition, through the tree's property setters).
package U8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import app.style.LayerNode
import app.style.StyleNode
import org.maplibre.android.style.sources.GeoJsonSource

class d_2(@JvmField val id: String, @JvmField val source: GeoJsonSource) {
    @Composable
    fun a(layer: R8.n_2, set: (StyleNode, LayerNode<*>) -> Unit) {
        val styleNode = T8.LocalStyleNode.current ?: return
        val layerNode = remember(styleNode, layer.a()) { LayerNode(layer, R8.a_2.a) }
        DisposableEffect(styleNode, layerNode) {
            styleNode.add(layerNode)
            onDispose { styleNode.remove(layerNode) }
        }
        SideEffect { set(styleNode, layerNode) }
    }
}
