package Q8;

/**
 * Stands in for the map composable library's icon rotation alignment style enum, under the name the app's compiled code uses.
 * Each constant hands on to the tree's style.enums.IconRotationAlignment for its literal.
 */
public enum d_2 implements style.enums.LiteralValued<d_2> {
    Map(style.enums.IconRotationAlignment.Map),
    Viewport(style.enums.IconRotationAlignment.Viewport),
    Auto(style.enums.IconRotationAlignment.Auto);

    private final style.enums.IconRotationAlignment twin;

    d_2(style.enums.IconRotationAlignment twin) {
        this.twin = twin;
    }

    @Override
    public app.expr.StringLiteral literal() {
        return twin.literal();
    }
}
