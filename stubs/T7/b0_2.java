package T7;

/**
 * Stands in for an R8-merged class under its R8 name; only a dead merged branch (kind 1) of
 * app.navigation.ui.SwitchedFunction0 names it, and nothing in the app builds that branch.
 */
public final class b0_2 {
    public kotlin.Lazy j;

    private b0_2() {
    }
}
