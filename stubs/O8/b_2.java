package O8;

import app.expr.BooleanLiteral;

/**
 * Stands in for the map composable library's boolean literal, under the name the app's compiled
 * code uses ({@code b} is true); the tree's app.expr.BooleanLiteral.
 */
public final class b_2 implements n_2 {
    public static final b_2 b = new b_2(true);
    public final boolean flag;

    public b_2(boolean flag) {
        this.flag = flag;
    }

    @Override
    public app.expr.Expression<?> expression() {
        return flag ? BooleanLiteral.TRUE : BooleanLiteral.FALSE;
    }
}
