package b1;

/**
 * Plain stand-in for a boxed Compose value under its R8 name ({@code a} its value); only a dead merged
 * branch (kind 0) of the tree's layer setters (app.lambdas) unwraps it.
 */
public final class j_2 {
    public final Object a;

    public j_2(Object value) {
        this.a = value;
    }
}
