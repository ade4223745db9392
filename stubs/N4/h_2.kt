// Stands in for the map composable library's rememberGeoJsonSource, under the name the app's
// compiled code uses: a GeoJSON source on the map's style while in the composition, its data
// set on every pass.
@file:JvmName("h_2")

package N4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import java.util.concurrent.atomic.AtomicInteger
import org.maplibre.android.style.sources.GeoJsonSource

private val ids = AtomicInteger()

@Composable
fun f(data: U8.b_2): U8.d_2 {
    val style = T8.LocalMapStyle.current
    val source = remember {
        val id = "geojson-" + ids.incrementAndGet()
        U8.d_2(id, GeoJsonSource(id))
    }
    DisposableEffect(style, source) {
        style?.addSource(source.source)
        onDispose { style?.removeSource(source.id) }
    }
    SideEffect { source.source.setGeoJson(data.json()) }
    return source
}
