// Stands in for material-ripple's ripple node under the name app.map.ui.RippleIndication makes
// (its compiled factory, createRippleModifierNode-TDGSqEk, is one Java can't spell): the real ripple
// node for the interactions, bounded or not, in the given colour, with the tree's ripple alphas
// (RippleDefaults: dragged 0.16, focused 0.24, hovered 0.08, pressed 0.24).
package app.map.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.createRippleModifierNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.unit.Dp

class RippleNode(interactionSource: InteractionSource, bounded: Boolean, color: graphics.LongProvider) : node.IndicationNode {
    private val ripple = createRippleModifierNode(
        interactionSource, bounded, Dp.Unspecified,
        ColorProducer { Color(color.get().toULong()) },
        { RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f) },
    )

    override val node: Modifier.Node
        get() = ripple.node
}
