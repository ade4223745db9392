package u0;

import androidx.compose.ui.graphics.vector.PathComponent;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's vector Path node setter of its stroke miter under its R8 name ({@code z}). */
public final class m_2 {
    public static final Function2 z = (node, value) -> {
        ((PathComponent) node).setStrokeLineMiter((Float) value);
        return kotlin.Unit.INSTANCE;
    };

    private m_2() {
    }
}
