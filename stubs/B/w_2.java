package B;

import kotlin.jvm.functions.Function1;

/** Stands in for an R8-merged lambda class under its R8 name. Kind 3: the map's default load-failed action, which does nothing. */
public final class w_2 implements Function1 {
    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object reason) {
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
