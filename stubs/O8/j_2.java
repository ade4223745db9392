package O8;

import app.expr.DpLiteral;

/**
 * Stands in for the map composable library's dp literal (a length in dp, which the map takes as its
 * pixels), under the name the app's compiled code uses; the tree's app.expr.DpLiteral.
 */
public final class j_2 implements n_2 {
    public final float dp;

    public j_2(float dp) {
        this.dp = dp;
    }

    @Override
    public app.expr.Expression<?> expression() {
        return new DpLiteral(dp);
    }
}
