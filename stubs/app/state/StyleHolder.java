package app.state;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import app.expr.Expression;
import app.expr.FloatLiteral;
import app.style.StyleConfig;

/**
 * Stands in for an unidentified outside holder of the map composable library (maplibre-compose)
 * that app.sqlite.SqliteUtilsKt.rememberStateHolder remembers: it keeps what it is made with.
 */
public final class StyleHolder {
    public final StyleConfig config;
    public final Density density;
    public final LayoutDirection layoutDirection;
    public final FloatLiteral literal;
    public final Expression expression;

    public StyleHolder(StyleConfig config, Density density, LayoutDirection layoutDirection, FloatLiteral literal, Expression expression) {
        this.config = config;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.literal = literal;
        this.expression = expression;
    }
}
