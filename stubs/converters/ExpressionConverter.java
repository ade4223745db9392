package converters;

/**
 * Stands in for the map composable library's (maplibre-compose) conversion of a compiled expression
 * to a MapLibre expression, under a name the tree's layer setters use; hands on to W8.c_2.
 */
public final class ExpressionConverter {
    private ExpressionConverter() {
    }

    public static expressions.Expression toExpression(app.expr.ResolvedValue<?> value) {
        return (expressions.Expression) W8.c_2.e(value);
    }
}
