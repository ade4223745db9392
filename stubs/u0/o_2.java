package u0;

import androidx.compose.ui.graphics.vector.PathComponent;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's vector Path node setter of its trim end under its R8 name ({@code z}). */
public final class o_2 {
    public static final Function2 z = (node, value) -> {
        ((PathComponent) node).setTrimPathEnd((Float) value);
        return kotlin.Unit.INSTANCE;
    };

    private o_2() {
    }
}
