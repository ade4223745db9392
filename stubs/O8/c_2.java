package O8;

import app.expr.ColorLiteral;

/**
 * Stands in for the map composable library's colour literal, under the name the app's compiled
 * code uses (the colour is Compose's packed colour); the tree's app.expr.ColorLiteral.
 */
public final class c_2 implements n_2 {
    public final long color;

    public c_2(long color) {
        this.color = color;
    }

    @Override
    public app.expr.Expression<?> expression() {
        return new ColorLiteral(color);
    }
}
