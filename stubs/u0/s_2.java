package u0;

import androidx.compose.ui.graphics.vector.PathComponent;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's vector Path node setter of its fill type under its R8 name ({@code z}); the
 * setter's compiled name (setPathFillType-oQ8Xj4U) is one Java can't spell, so it is called by that name.
 */
public final class s_2 {
    public static final Function2 z = (node, value) -> {
        try {
            PathComponent.class.getMethod("setPathFillType-oQ8Xj4U", int.class).invoke(node, ((o0.X_2) value).a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return kotlin.Unit.INSTANCE;
    };

    private s_2() {
    }
}
