package layout;

import androidx.compose.runtime.MutableState;

/**
 * Stands in for an R8-merged lambda class under the name the app's compiled code uses. Kind 2: the
 * portrait overlay's height listener, which keeps the reported height (a Dp) in the state.
 */
public final class LayoutLambdas implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object state;

    public LayoutLambdas(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object height) {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        ((MutableState) state).setValue(height);
        return kotlin.Unit.INSTANCE;
    }
}
