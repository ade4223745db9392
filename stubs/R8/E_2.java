package R8;

import androidx.compose.runtime.Composer;

import app.map.ui.ZoomPlacementLambda;

/**
 * Stands in for the map composable library's SymbolLayer composable, under the name the app's
 * compiled code uses: a symbol layer (R8.z_2) drawn from the source on the map stand-in's style
 * while in the composition, through the style node, with the icon properties the app sets (image,
 * pitch and rotation alignment, rotation, anchor, overlap and placement). The image is the style
 * image the node draws from the painter. Placement goes through the tree's setter for it
 * (app.map.ui.ZoomPlacementLambda); the others, whose setters the tree lacks, through setters of
 * the same shape.
 */
public final class E_2 {
    private E_2() {
    }

    @SuppressWarnings("unused")
    public static void a(
            String id, U8.d_2 source, Object p2, float minZoom, Object p4, boolean visibleFlag,
            Object p6, Object p7, Object p8, Object p9, Object p10, O8.n_2 iconImage, Object p12,
            Object p13, Object p14, Object p15, Object p16, Object p17, O8.n_2 iconPitchAlignment,
            O8.n_2 iconRotationAlignment, Object p20, Object p21, Object p22, O8.n_2 iconRotate,
            O8.n_2 iconAnchor, Object p25, Object p26, O8.n_2 iconAllowOverlap, Object p28,
            O8.n_2 iconIgnorePlacement, Object p30, Object p31, Object p32, Object p33, Object p34,
            Object p35, Object p36, Object p37, Object p38, Object p39, Object p40, Object p41,
            Object p42, Object p43, Object p44, Object p45, Object p46, Object p47, Object p48,
            Object p49, Object p50, Object p51, Object p52, Object p53, Object p54, Object p55,
            Object p56, Object p57, Object p58, Object p59, Object p60, Object p61, Object p62,
            Object p63, Composer composer, int changed, int defaults) {
        source.a(new z_2(id, source), (styleNode, node) -> {
            styleNode.set(node, layout("icon-image"), true, expression(iconImage));
            styleNode.set(node, layout("icon-pitch-alignment"), true, expression(iconPitchAlignment));
            styleNode.set(node, layout("icon-rotation-alignment"), true, expression(iconRotationAlignment));
            styleNode.set(node, layout("icon-rotate"), true, expression(iconRotate));
            styleNode.set(node, layout("icon-anchor"), true, expression(iconAnchor));
            styleNode.set(node, layout("icon-allow-overlap"), true, expression(iconAllowOverlap));
            styleNode.set(node, new ZoomPlacementLambda(3), false, expression(iconIgnorePlacement));
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
    }

    /** A layout property's setter, of the tree's setters' shape. */
    private static kotlin.jvm.functions.Function2<Object, Object, Object> layout(String name) {
        return (layerNode, resolvedValue) -> {
            z_2 layer = (z_2) ((V8.g_2) layerNode).b;
            M8.c_2[] property = {new M8.a_2<>(W8.c_2.e((O8.d_2) resolvedValue), name)};
            layer.b.d(property);
            return kotlin.Unit.INSTANCE;
        };
    }

    private static app.expr.Expression<?> expression(O8.n_2 value) {
        return value == null ? null : value.expression();
    }
}
