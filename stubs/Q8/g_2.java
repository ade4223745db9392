package Q8;

/**
 * Stands in for the map composable library's line cap style enum, under the name the app's compiled code uses.
 * Each constant hands on to the tree's style.enums.LineCap for its literal.
 */
public enum g_2 implements style.enums.LiteralValued<g_2> {
    Butt(style.enums.LineCap.Butt),
    Round(style.enums.LineCap.Round),
    Square(style.enums.LineCap.Square);

    private final style.enums.LineCap twin;

    g_2(style.enums.LineCap twin) {
        this.twin = twin;
    }

    @Override
    public app.expr.StringLiteral literal() {
        return twin.literal();
    }
}
