/*
 * Describes a ripple by its color and bounded flag, and creates a RippleNode for each interaction
 * source it is given.
 */
package app.map.ui;

import androidx.compose.foundation.IndicationNodeFactory;
import graphics.Color;
import graphics.LongProvider;
import androidx.compose.foundation.interaction.InteractionSource;
import node.IndicationNode;
import unit.DpValues;

public final class RippleIndication implements IndicationNodeFactory {
    public final boolean bounded;
    public final long color;

    public RippleIndication(long color, boolean bounded) {
        this.bounded = bounded;
        this.color = color;
    }

    @Override
    public final IndicationNode create(InteractionSource interactionSource) {
        // The color is handed over as a provider that returns this indication's color on each get
        // call.
        LongProvider longProvider = new LongProvider() {
            @Override
            public final long get() {
                return RippleIndication.this.color;
            }
        };
        return new RippleNode(interactionSource, this.bounded, longProvider);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RippleIndication) {
            RippleIndication rippleIndication = (RippleIndication) obj;
            // Equality depends only on bounded and color, because the NaN comparison is the same
            // for every pair.
            if (this.bounded == rippleIndication.bounded && DpValues.isEqual(Float.NaN, Float.NaN) && Color.isEqual(this.color, rippleIndication.color)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The color's hash is added to a value that j_2.b forms from bounded's hash times 31, a
        // fixed NaN and 961. Equal bounded flags and colors therefore give equal hashes.
        int hashCode = Long.hashCode(this.color) + androidx.fragment.app.j_2.b(Float.NaN, Boolean.hashCode(this.bounded) * 31, 961);
        return hashCode;
    }
}
