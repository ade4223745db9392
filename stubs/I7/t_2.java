package I7;

/**
 * Plain stand-in for an R8-merged Function0 under its R8 name; util.callback.f_2 makes kind 1, the
 * default of its composition local (no value).
 */
public final class t_2 implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
