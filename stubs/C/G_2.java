package C;

/**
 * Stands in for an R8-merged class under its R8 name; only a dead merged branch (kind 1) of
 * app.navigation.ui.SwitchedFunction0 names it, and nothing in the app builds that branch.
 */
public final class G_2 {
    private G_2() {
    }

    public static Object s(T7.b0_2 descriptor, R7.e_2[] elements) {
        throw new UnsupportedOperationException("dead merged branch");
    }
}
