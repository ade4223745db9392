package Q8;

/**
 * Stands in for the map composable library's line join style enum, under the name the app's compiled code uses.
 * Each constant hands on to the tree's style.enums.LineJoin for its literal.
 */
public enum h_2 implements style.enums.LiteralValued<h_2> {
    Bevel(style.enums.LineJoin.Bevel),
    Round(style.enums.LineJoin.Round),
    Miter(style.enums.LineJoin.Miter);

    private final style.enums.LineJoin twin;

    h_2(style.enums.LineJoin twin) {
        this.twin = twin;
    }

    @Override
    public app.expr.StringLiteral literal() {
        return twin.literal();
    }
}
