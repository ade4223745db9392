package F;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import org.maplibre.android.style.layers.LayoutPropertyValue;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PaintPropertyValue;

/**
 * Stands in for an R8-merged class under its R8 name. Compose part: {@code c} Spacer, handing on to
 * it. Map composable part: {@code a} the map composable library's LineLayer, a line layer drawn from
 * the source on the map stand-in's style while in the composition, with the colour, width, cap and
 * join the app sets.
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
        LineLayer layer = new LineLayer(id, source.id);
        if (color != null) {
            layer.setProperties(new PaintPropertyValue<>("line-color", color.value()));
        }
        if (width != null) {
            layer.setProperties(new PaintPropertyValue<>("line-width", width.value()));
        }
        if (cap != null) {
            layer.setProperties(new LayoutPropertyValue<>("line-cap", cap.value()));
        }
        if (join != null) {
            layer.setProperties(new LayoutPropertyValue<>("line-join", join.value()));
        }
        source.a(layer, null, null, composer, 0);
    }
}
