package app.expression;

/**
 * MapLibre's Expression (org.maplibre.gl:android-sdk 11.8.0) under the name app.expression.ExpressionValue, as
 * the tree uses it: the same class as L8.a_2, wrapping a real expression.
 */
public class ExpressionValue extends L8.a_2 {
    public ExpressionValue(org.maplibre.android.style.expressions.Expression expression) {
        super(expression);
    }
}
