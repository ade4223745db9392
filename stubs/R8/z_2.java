package R8;

/**
 * Stands in for an R8-merged class under its R8 name; only a dead merged branch (kinds other than 0)
 * of app.navigation.ui.ZoomStepAction names it, and nothing in the app builds that branch.
 */
public final class z_2 {
    public z_2(String id, U8.d_2 source) {
        throw new UnsupportedOperationException("dead merged branch");
    }
}
