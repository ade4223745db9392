package B;

/** Stands in for an R8-merged lambda class under its R8 name. Kind 3: the map's default load-failed action, which does nothing. */
public final class w_2 implements l7.l_2 {
    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object d(Object reason) {
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
