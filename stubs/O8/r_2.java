package O8;

import org.maplibre.android.style.expressions.Expression;

/**
 * Stands in for the map composable library's function call expression, under the name the app's
 * compiled code uses; {@code a_2.a(name, args)} makes one. An image expression also carries the
 * image it names.
 */
public final class r_2 implements n_2 {
    public final String name;
    public final n_2[] args;
    public final android.graphics.Bitmap image;

    public r_2(String name, n_2[] args, android.graphics.Bitmap image) {
        this.name = name;
        this.args = args;
        this.image = image;
    }

    @Override
    public Object value() {
        if (image != null) {
            return name;
        }
        Expression[] arguments = new Expression[args.length];
        for (int i = 0; i < args.length; i++) {
            Object value = args[i].value();
            arguments[i] = value instanceof Expression ? (Expression) value : Expression.literal(value);
        }
        return new Expression(name, arguments);
    }

    public static final class a_2 {
        private a_2() {
        }

        public static r_2 a(String name, n_2[] args) {
            return new r_2(name, args, null);
        }
    }
}
