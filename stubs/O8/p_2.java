package O8;

import app.expr.FloatLiteral;

/**
 * Stands in for the map composable library's float literal, under the name the app's compiled code
 * uses ({@code b_2.a(value)} makes one); the tree's app.expr.FloatLiteral.
 */
public final class p_2 implements n_2 {
    public final float number;

    public p_2(float number) {
        this.number = number;
    }

    @Override
    public app.expr.Expression<?> expression() {
        return FloatLiteral.Factory.create(number);
    }

    public static final class b_2 {
        private b_2() {
        }

        public static p_2 a(float value) {
            return new p_2(value);
        }
    }
}
