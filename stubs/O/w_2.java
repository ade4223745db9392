package O;

import kotlin.jvm.functions.Function0;

/** Stands in for an R8-merged lambda class under its R8 name. Kind 2: the map's default load-finished action, which does nothing. */
public final class w_2 implements Function0 {
    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
