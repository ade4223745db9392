package U0;

/**
 * Plain stand-in for a boxed Compose value class under its R8 name ({@code a} its value); only a dead
 * merged branch (kind 0) of the tree's layer setters (app.lambdas) unwraps it.
 */
public final class k {
    public final Object a;

    public k(Object value) {
        this.a = value;
    }
}
