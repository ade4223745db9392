package app.convert;

import org.maplibre.android.style.expressions.Expression;

/**
 * Stands in for the map composable library's (maplibre-compose) conversion of a compiled expression
 * to a MapLibre expression, under another name the tree's layer setters use; hands on to W8.c_2.
 */
public final class ExpressionConverter {
    private ExpressionConverter() {
    }

    public static app.expressions.Expression toExpression(app.expr.ResolvedValue<?> value) {
        return new app.expressions.Expression(Expression.Converter.convert(W8.c_2.json(value)));
    }
}
