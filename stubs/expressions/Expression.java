package expressions;

/**
 * MapLibre's Expression (org.maplibre.gl:android-sdk 11.8.0) under the name expressions.Expression,
 * as the tree calls it: the same class as L8.a_2, with get(key) and the literal (Literal).
 */
public class Expression extends L8.a_2 {
    public Expression(String operator, org.maplibre.android.style.expressions.Expression... arguments) {
        super(operator, arguments);
    }

    public Expression(org.maplibre.android.style.expressions.Expression expression) {
        super(expression);
    }

    public static Expression get(String key) {
        return new Expression(org.maplibre.android.style.expressions.Expression.get(key));
    }

    /** A literal value. */
    public static class Literal extends Expression {
        public Literal(Object value) {
            super(org.maplibre.android.style.expressions.Expression.literal(value));
        }
    }
}
