package u0;

import androidx.compose.ui.graphics.vector.PathComponent;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's vector Path node setter of its stroke under its R8 name ({@code z}). */
public final class v_2 {
    public static final Function2 z = (node, value) -> {
        ((PathComponent) node).setStroke((androidx.compose.ui.graphics.Brush) value);
        return kotlin.Unit.INSTANCE;
    };

    private v_2() {
    }
}
