/*
 * Measures its child with the incoming constraints unchanged. When both the node's flag and a
 * modifier local allow it, the reported size is then raised in each direction to at least
 * MinSizeDefaults.minSize.
 */
package app.map.ui;

import kotlin.collections.MapsKt;
import layout.Measurable;
import layout.MeasureResult;
import layout.Placeable;
import modifier.Modifier;
import node.LayoutAwareModifierNode;
import node.LayoutModifierNode;
import node.MeasureScope;
import node.ModifierLocalReader;
import unit.DpUtils;

public final class MinSizeMeasurePolicy extends Modifier.Node implements LayoutModifierNode, LayoutAwareModifierNode {
    boolean enabled = true;

    @Override
    public final MeasureResult measure(MeasureScope measure, Measurable measurable, long constraints) {
        boolean enabled = this.enabled && ((Boolean) ModifierLocalReader.read(this, MinSizeDefaults.modifierLocalKey)).booleanValue();
        long minSize = MinSizeDefaults.minSize;
        Placeable placeable = measurable.measure(constraints);
        // For example, if minSize were 48dp wide at density 2, a 30px child would report 96px and
        // a 120px child would keep 120. When disabled, the child's own size is reported.
        int min = enabled ? Math.max(placeable.width, measure.roundToPx(DpUtils.width(minSize))) : placeable.width;
        int min2 = enabled ? Math.max(placeable.height, measure.roundToPx(DpUtils.height(minSize))) : placeable.height;
        return measure.layout(min, min2, MapsKt.emptyMap(), new MinSizePlacement(min, min2, placeable));
    }
}
