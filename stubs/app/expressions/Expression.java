package app.expressions;

/**
 * MapLibre's Expression (org.maplibre.gl:android-sdk 11.8.0) under the name app.expressions.Expression, as
 * the tree uses it: the same class as L8.a_2 and app.expression.ExpressionValue, wrapping a real expression.
 */
public class Expression extends app.expression.ExpressionValue {
    public Expression(org.maplibre.android.style.expressions.Expression expression) {
        super(expression);
    }
}
