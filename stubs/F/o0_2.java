package F;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.lambdas.CirclePropertyFunction;
import app.lambdas.LayerSourceFunction;
import app.lambdas.StyleSetterFunction;

/**
 * Stands in for an R8-merged class under its R8 name. Compose part: {@code c} Spacer, handing on to
 * it. Map composable part: {@code a} the map composable library's LineLayer, a line layer (R8.u_2)
 * drawn from the source on the map stand-in's style while in the composition, through the style
 * node, with the colour, width, cap and join the app sets: each goes through the tree's setter for
 * it (app.lambdas), the join, whose setter the tree lacks, through one of the same shape.
 */
public final class o0_2 {
    private o0_2() {
    }

    public static void c(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    @SuppressWarnings("unused")
    public static void a(String id, U8.d_2 source, Object p2, float minZoom, Object p4, boolean p5, Object p6,
            Object p7, Object p8, Object p9, O8.n_2 color, Object p11, Object p12, Object p13, Object p14,
            O8.n_2 width, Object p16, Object p17, O8.n_2 cap, O8.n_2 join, Object p20, Object p21,
            Composer composer, int changed) {
        source.a(new R8.u_2(id, source), (styleNode, node) -> {
            styleNode.set(node, new StyleSetterFunction(2), true, expression(color));
            styleNode.set(node, new CirclePropertyFunction(2), true, expression(width));
            styleNode.set(node, new LayerSourceFunction(3), true, expression(cap));
            styleNode.set(node, (layerNode, resolvedValue) -> {
                R8.u_2 setJoin = (R8.u_2) ((V8.g_2) layerNode).b;
                M8.c_2[] lineJoin = {new M8.a_2<>(W8.c_2.e((O8.d_2) resolvedValue), "line-join")};
                setJoin.b.d(lineJoin);
                return kotlin.Unit.INSTANCE;
            }, true, expression(join));
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
    }

    private static app.expr.Expression<?> expression(O8.n_2 value) {
        return value == null ? null : value.expression();
    }
}
