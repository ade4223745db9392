package app.expr;

/**
 * Stands in for the map composable library's (maplibre-compose) formatted text span, under the name
 * app.expr.Resolver uses: the span's text.
 */
public final class TextSpan {
    public final String text;

    public TextSpan(String text) {
        this.text = text;
    }
}
