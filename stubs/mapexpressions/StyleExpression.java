package mapexpressions;

/**
 * MapLibre's Expression (org.maplibre.gl:android-sdk 11.8.0) under the name
 * mapexpressions.StyleExpression, as the tree calls it: the same class as L8.a_2, with get(key).
 */
public class StyleExpression extends L8.a_2 {
    public StyleExpression(org.maplibre.android.style.expressions.Expression expression) {
        super(expression);
    }

    public static StyleExpression get(String key) {
        return new StyleExpression(org.maplibre.android.style.expressions.Expression.get(key));
    }
}
