package Q8;

/**
 * Stands in for the map composable library's icon anchor style enum, under the name the app's compiled code uses.
 * Its literal is the constant's name in lower case.
 */
public enum i_2 implements style.enums.LiteralValued<i_2> {
    Center, Left, Right, Top, Bottom;

    @Override
    public app.expr.StringLiteral literal() {
        return new app.expr.StringLiteral(name().toLowerCase(java.util.Locale.ROOT));
    }
}
