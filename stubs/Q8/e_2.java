package Q8;

/**
 * Stands in for the map composable library's icon pitch alignment style enum, under the name the app's compiled code uses.
 * Each constant hands on to the tree's style.enums.IconPitchAlignment for its literal.
 */
public enum e_2 implements style.enums.LiteralValued<e_2> {
    Map(style.enums.IconPitchAlignment.Map),
    Viewport(style.enums.IconPitchAlignment.Viewport),
    Auto(style.enums.IconPitchAlignment.Auto);

    private final style.enums.IconPitchAlignment twin;

    e_2(style.enums.IconPitchAlignment twin) {
        this.twin = twin;
    }

    @Override
    public app.expr.StringLiteral literal() {
        return twin.literal();
    }
}
