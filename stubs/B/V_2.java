package B;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for an R8-merged lambda class under its R8 name. Kind 2: a size-changed callback that
 * keeps the measured size (packed pixels) in the state as a DpSize (e1.h_2) through the density.
 */
public final class V_2 implements Function1 {
    public final int kind;
    public final Object density;
    public final Object state;

    public V_2(int kind, Object density, Object state) {
        this.kind = kind;
        this.density = density;
        this.state = state;
    }

    @Override
    public Object invoke(Object size) {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        float scale = ((Density) density).getDensity();
        long pixels = (Long) size;
        float width = (pixels >> 32) / scale;
        float height = (int) pixels / scale;
        ((MutableState) state).setValue(new e1.h_2(V4.q0_2.a(width, height)));
        return kotlin.Unit.INSTANCE;
    }
}
