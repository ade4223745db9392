package O;

/** Stands in for an R8-merged lambda class under its R8 name. Kind 1: runs the wrapped action. */
public final class a_2 implements l7.a_2 {
    public final int kind;
    public final Object action;

    public a_2(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object a() {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        ((kotlin.jvm.functions.Function0) action).invoke();
        return kotlin.Unit.INSTANCE;
    }
}
