package O;

/** Stands in for an R8-merged lambda class under its R8 name. Kind 2: the map's default load-finished action, which does nothing. */
public final class w_2 implements l7.a_2 {
    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
