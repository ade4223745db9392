package O;

import kotlin.jvm.functions.Function0;

/** Stands in for an R8-merged lambda class under its R8 name. Kind 1: runs the wrapped action. */
public final class a_2 implements Function0 {
    public final int kind;
    public final Object action;

    public a_2(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        ((kotlin.jvm.functions.Function0) action).invoke();
        return kotlin.Unit.INSTANCE;
    }
}
