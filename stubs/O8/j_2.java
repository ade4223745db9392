package O8;

/**
 * Stands in for the map composable library's dp literal (a length in dp, which the map takes as its
 * pixels), under the name the app's compiled code uses.
 */
public final class j_2 implements n_2 {
    public final float dp;

    public j_2(float dp) {
        this.dp = dp;
    }

    @Override
    public Object value() {
        return dp;
    }
}
