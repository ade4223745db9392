package R8;

import androidx.compose.runtime.Composer;

import org.maplibre.android.style.layers.LayoutPropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;

/**
 * Stands in for the map composable library's SymbolLayer composable, under the name the app's
 * compiled code uses: a symbol layer drawn from the source on the map stand-in's style while in
 * the composition, with the icon properties the app sets (image, pitch and rotation alignment,
 * rotation, anchor, overlap and placement); the image is put on the style with it.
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
        SymbolLayer layer = new SymbolLayer(id, source.id);
        set(layer, "icon-image", iconImage);
        set(layer, "icon-pitch-alignment", iconPitchAlignment);
        set(layer, "icon-rotation-alignment", iconRotationAlignment);
        set(layer, "icon-rotate", iconRotate);
        set(layer, "icon-anchor", iconAnchor);
        set(layer, "icon-allow-overlap", iconAllowOverlap);
        set(layer, "icon-ignore-placement", iconIgnorePlacement);
        O8.r_2 image = iconImage instanceof O8.r_2 ? (O8.r_2) iconImage : null;
        source.a(layer, image != null && image.image != null ? image.name : null, image != null ? image.image : null,
                composer, 0);
    }

    private static void set(SymbolLayer layer, String name, O8.n_2 value) {
        if (value != null) {
            layer.setProperties(new LayoutPropertyValue<>(name, value.value()));
        }
    }
}
