// Stands in for the map composable library's map (maplibre-compose MaplibreMap), under the name
// the app's compiled code uses: the MapLibre map stand-in in an AndroidView with the given style.
// Its camera follows the camera state (moved through maplibre.camera.CameraState.animateTo), and
// the user's drags on the map set the camera state (a GESTURE move). Once the style is loaded,
// the content (sources and layers) composes with the style as LocalMapStyle and its node
// (app.style.StyleNode) as LocalStyleNode, and the load-finished action runs. Clicks and long
// clicks go to the handlers with the position.
@file:JvmName("H_2")

package T8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import org.maplibre.android.MapLibre
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style

@JvmField val LocalMapStyle = staticCompositionLocalOf<Style?> { null }

// The loaded style's node (the tree's app.style.StyleNode), through which the content's layers go.
@JvmField val LocalStyleNode = staticCompositionLocalOf<app.style.StyleNode?> { null }

@Composable
fun a(
    modifier: Modifier,
    baseStyle: app.style.DataSource.UriSource,
    cameraState: N8.i_2,
    @Suppress("UNUSED_PARAMETER") zoomRange: Any?,
    @Suppress("UNUSED_PARAMETER") pitchRange: Any?,
    @Suppress("UNUSED_PARAMETER") gestureSettings: Any?,
    onMapClick: Function2<Any?, Any?, Any?>?,
    onMapLongClick: Function2<Any?, Any?, Any?>?,
    @Suppress("UNUSED_PARAMETER") onFrame: Any?,
    @Suppress("UNUSED_PARAMETER") options: mapoptions.BaseMapOptions,
    @Suppress("UNUSED_PARAMETER") logger: Any?,
    @Suppress("UNUSED_PARAMETER") onMapLoadFailed: Function1<Any?, Any?>?,
    onMapLoadFinished: Function0<Any?>?,
    content: Function2<Composer, Int, Any?>,
) {
    val context = LocalContext.current
    val mapView = remember {
        MapLibre.getInstance(context)
        MapView(context)
    }
    var map by remember { mutableStateOf<MapLibreMap?>(null) }
    var style by remember { mutableStateOf<Style?>(null) }
    val click by rememberUpdatedState(onMapClick)
    val longClick by rememberUpdatedState(onMapLongClick)
    val loadFinished by rememberUpdatedState(onMapLoadFinished)
    AndroidView({ mapView }, modifier)
    DisposableEffect(mapView) {
        mapView.onCreate(null)
        mapView.getMapAsync { ready ->
            ready.addOnCameraMoveStartedListener { reason ->
                if (reason == MapLibreMap.OnCameraMoveStartedListener.REASON_API_GESTURE) {
                    cameraState.moveReason = N8.i_2.MoveReason.GESTURE
                }
            }
            ready.addOnCameraMoveListener {
                if (cameraState.moveReason == N8.i_2.MoveReason.GESTURE) {
                    val moved = ready.cameraPosition
                    cameraState.position = N8.b_2(
                        moved.target?.let { X8.n_2(doubleArrayOf(it.longitude, it.latitude)) },
                        moved.zoom,
                        moved.bearing,
                        moved.tilt,
                    )
                }
            }
            ready.addOnMapClickListener { point -> click?.invoke(position(point), null) == true }
            ready.addOnMapLongClickListener { point -> longClick?.invoke(position(point), null) == true }
            map = ready
            cameraState.mapState.value = w_2(ready)
        }
        onDispose { mapView.onDestroy() }
    }
    LaunchedEffect(map, baseStyle.uri) {
        val ready = map ?: return@LaunchedEffect
        style = null
        ready.setStyle(Style.Builder().fromUri(baseStyle.uri)) { loaded ->
            style = loaded
            loadFinished?.invoke()
        }
    }
    val position = cameraState.position
    LaunchedEffect(map, position) {
        if (cameraState.moveReason != N8.i_2.MoveReason.GESTURE) {
            cameraState.animateTo(
                maplibre.camera.CameraPosition(position.bearing, position.target, position.tilt, position.zoom, null),
                0L,
            )
        }
    }
    val loaded = style
    if (loaded != null) {
        val styleNode = remember(loaded) { app.style.StyleNode(loaded) }
        CompositionLocalProvider(LocalMapStyle provides loaded, LocalStyleNode provides styleNode) {
            content(currentComposer, 0)
        }
    }
}

private fun position(point: LatLng) = X8.n_2(doubleArrayOf(point.longitude, point.latitude))
