// Stands in for Compose Material's SurfaceKt (material 1.10.5) under the name app.map.ui's restart
// lambdas use: rippleWrapper is Surface and buttonWrapper the clickable Surface, without the border
// (the tree's copies take none); colours are packed Color values, elevation is in dp. Both hand on to
// the real Surface.
@file:JvmName("ChipUtils")

package app.map.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun rippleWrapper(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Long = MaterialTheme.colors.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    elevation: Float = 0f,
    content: @Composable () -> Unit,
) = Surface(modifier, shape, Color(color.toULong()), Color(contentColor.toULong()), null, elevation.dp, content)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun buttonWrapper(
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Long = MaterialTheme.colors.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    elevation: Float = 0f,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) = Surface(
    { onClick() }, modifier, enabled, shape, Color(color.toULong()), Color(contentColor.toULong()), null,
    elevation.dp, interactionSource, content,
)
