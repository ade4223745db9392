package e0;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for an R8-merged lambda class under its R8 name. Kind 1: a size-changed callback that
 * keeps the measured size (packed pixels) in the state as a DpSize (e1.h_2) through the density, and
 * reports the height (a Dp, e1.f_2) to the listener.
 */
public final class e_2 implements Function1 {
    public final Object density;
    public final Function1 listener;
    public final Object state;
    public final int kind;

    public e_2(Object density, Function1 listener, Object state, int kind) {
        this.density = density;
        this.listener = listener;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size) {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        float scale = ((Density) density).getDensity();
        long pixels = (Long) size;
        float width = (pixels >> 32) / scale;
        float height = (int) pixels / scale;
        ((MutableState) state).setValue(new e1.h_2(V4.q0_2.a(width, height)));
        if (listener != null) {
            listener.invoke(new e1.f_2(height));
        }
        return kotlin.Unit.INSTANCE;
    }
}
