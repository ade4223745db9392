package u0;

import androidx.compose.ui.graphics.vector.PathComponent;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's vector Path node setter of its stroke cap under its R8 name ({@code z}); the
 * setter's compiled name (setStrokeLineCap-BeK7IIE) is one Java can't spell, so it is called by that name.
 */
public final class y_2 {
    public static final Function2 z = (node, value) -> {
        try {
            PathComponent.class.getMethod("setStrokeLineCap-BeK7IIE", int.class).invoke(node, ((o0.j0_2) value).a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return kotlin.Unit.INSTANCE;
    };

    private y_2() {
    }
}
