package O8;

import app.expr.FunctionCall;
import app.expr.PainterLiteral;

/**
 * Stands in for the map composable library's function call expression, under the name the app's
 * compiled code uses ({@code a_2.a(name, args)} makes one); the tree's app.expr.FunctionCall. An
 * image expression holds the tree's app.expr.PainterLiteral instead.
 */
public final class r_2 implements n_2 {
    public final String name;
    public final n_2[] args;
    public final PainterLiteral painter;

    public r_2(String name, n_2[] args, PainterLiteral painter) {
        this.name = name;
        this.args = args;
        this.painter = painter;
    }

    @Override
    public app.expr.Expression<?> expression() {
        if (painter != null) {
            return painter;
        }
        app.expr.Expression[] arguments = new app.expr.Expression[args.length];
        for (int i = 0; i < args.length; i++) {
            arguments[i] = args[i].expression();
        }
        return FunctionCall.Builder.of(name, arguments);
    }

    public static final class a_2 {
        private a_2() {
        }

        public static r_2 a(String name, n_2[] args) {
            return new r_2(name, args, null);
        }
    }
}
