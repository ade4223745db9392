// Stands in for Compose foundation's ClickableKt under its R8 name: b the clickable modifier, whose
// compiled name (clickable-XHw0xAI) Java can't spell; it hands on to the real one.
@file:JvmName("L_2")

package B

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

fun b(modifier: Modifier, onClick: Function0<Unit>): Modifier = modifier.clickable(onClick = onClick)
