/*
 * Lays out the navigation controls in one Box over the map. MapOverlay takes its Composer as a
 * plain argument, wraps Overlay in a composable lambda and runs that lambda inside the caller's
 * composition. Overlay gives each control its own alignment and draws it only when its data is
 * present: the speed limit when non-null, mute when shown and its state is known, zoom when
 * enabled, recenter when enabled and a recenter action exists, and the bottom slot when given.
 * icon turns an image vector into a remembered composable lambda, the form ActionButton takes for
 * its icon.
 */
@file:JvmName("MapOverlayKt")

package app.overlay

import prisavel.net.mapsv3_java.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.control.CameraControlState
import app.ui.map.ActionButtonKt
import app.ui.map.ZoomControlsKt
import kotlin.math.roundToInt

/**
 * The navigation view's controls over the map (the navigation SDK's inner grid): the speed limit
 * at the top left, the mute button at the top right, the zoom buttons at the right, the recenter
 * button at the bottom right while the camera isn't tracking, and the bottom content (the road
 * name) at the bottom centre. The buttons are the tree's own ZoomControls and ActionButton, at the
 * theme's button size.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun MapOverlay(
    modifier: Modifier,
    speedLimit: s6.Velocity?,
    showMute: Boolean,
    isMuted: Boolean?,
    onClickMute: Function0<Any?>,
    buttonSize: Long,
    cameraControlState: CameraControlState,
    showZoom: Boolean,
    showRecenter: Boolean,
    onClickZoomIn: Function0<Any?>,
    onClickZoomOut: Function0<Any?>,
    topCenter: Any?,
    centerStart: Any?,
    bottomCenter: Function2<Composer, Int, Any?>?,
    bottomStart: Any?,
    composer: Composer,
    changed: Int,
) {
    // Overlay is wrapped in a composable lambda so it can run from a function that gets its
    // Composer as an argument. The lambda is then called as a two-argument function with that
    // composer and 1.
    val overlay: @Composable () -> Unit = {
        Overlay(
            modifier, speedLimit, showMute, isMuted, onClickMute, buttonSize, cameraControlState, showZoom,
            showRecenter, onClickZoomIn, onClickZoomOut, bottomCenter,
        )
    }
    (overlay as (Composer, Int) -> Unit)(composer, 1)
}

@Composable
private fun Overlay(
    modifier: Modifier,
    speedLimit: s6.Velocity?,
    showMute: Boolean,
    isMuted: Boolean?,
    onClickMute: Function0<Any?>,
    buttonSize: Long,
    cameraControlState: CameraControlState,
    showZoom: Boolean,
    showRecenter: Boolean,
    onClickZoomIn: Function0<Any?>,
    onClickZoomOut: Function0<Any?>,
    bottomCenter: Function2<Composer, Int, Any?>?,
) {
    Box(modifier) {
        // The badge is a 56 dp white circle with a 2 dp black border, and 8 dp of padding keeps
        // its two text lines inside it.
        if (speedLimit != null) {
            Column(
                Modifier.align(Alignment.TopStart).size(56.dp).background(Color.White, CircleShape)
                    .border(2.dp, Color.Black, CircleShape).padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The limit is shown in whole km/h, rounded to the nearest value: 49.6 shows 50
                // and 49.4 shows 49.
                Text(speedLimit.inKilometersPerHour().roundToInt().toString(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.navigation_speed_limit_unit), fontSize = 8.sp)
            }
        }
        // A null isMuted hides the button even when showMute is true, because both the icon and
        // the label depend on that state.
        if (showMute && isMuted != null) {
            // The label names what a tap will do, so a muted state reads as unmute.
            val label = stringResource(if (isMuted) R.string.navigation_unmute else R.string.navigation_mute)
            // mergeDescendants turns the box and its button into one accessibility node, with the
            // label as its description and a click action that calls onClickMute. Returning true
            // reports the action as handled.
            Box(
                Modifier.align(Alignment.TopEnd).semantics(mergeDescendants = true) {
                    contentDescription = label
                    onClick(label) {
                        onClickMute()
                        true
                    }
                },
            ) {
                // The icon keys 11 here and 12 for recenter keep the two remembered icon lambdas
                // apart.
                ActionButtonKt.ActionButton(
                    { onClickMute() },
                    buttonSize,
                    0L,
                    0L,
                    icon(11, if (isMuted) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp, null),
                    currentComposer,
                    0,
                )
            }
        }
        if (showZoom) {
            Box(Modifier.align(Alignment.CenterEnd)) {
                ZoomControlsKt.ZoomControls(buttonSize, { onClickZoomIn() }, { onClickZoomOut() }, 0L, 0L, currentComposer, 0)
            }
        }
        // Reading onRecenter into a local means the null check and the button use the same value.
        val onRecenter = cameraControlState.onRecenter
        if (showRecenter && onRecenter != null) {
            Box(Modifier.align(Alignment.BottomEnd)) {
                ActionButtonKt.ActionButton(onRecenter, buttonSize, 0L, 0L, icon(12, Icons.Filled.Navigation, "Recenter"), currentComposer, 0)
            }
        }
        // The bottom slot is called directly with the current composer and 0 as its change flags.
        if (bottomCenter != null) {
            Box(Modifier.align(Alignment.BottomCenter)) {
                bottomCenter(currentComposer, 0)
            }
        }
    }
}

/**
 * Remembers the icon content under key as a tracked composable lambda, the type ActionButton takes
 * for its icon.
 */
@Composable
private fun icon(key: Int, image: androidx.compose.ui.graphics.vector.ImageVector, description: String?): ComposableLambda =
    rememberComposableLambda(key, true, @Composable { Icon(image, description) } as Any)
