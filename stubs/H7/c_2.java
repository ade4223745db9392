package H7;

/**
 * Stands in for an R8-merged lambda class under its R8 name: the same size-changed callback as
 * C.b_2 (kind 3), which does the work.
 */
public final class c_2 extends C.b_2 {
    public c_2(int kind, Object density, Object state) {
        super(kind, density, state);
    }
}
