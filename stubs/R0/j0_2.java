package R0;

/**
 * Plain stand-in for a boxed Compose value class under its R8 name ({@code a} its value); only a dead
 * merged branch (kind 0) of the tree's layer setters (app.lambdas) unwraps it.
 */
public final class j0_2 {
    public final Object a;

    public j0_2(Object value) {
        this.a = value;
    }
}
