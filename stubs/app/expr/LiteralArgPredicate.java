package app.expr;

/**
 * Stands in for the map composable library's (maplibre-compose) default isLiteralArg of a function
 * call, an R8-merged Function1 under the name app.expr.FunctionCall uses: kind 0 answers that no
 * argument is a literal one.
 */
public final class LiteralArgPredicate implements l7.l_2 {
    public final int kind;

    public LiteralArgPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Object d(Object index) {
        return Boolean.FALSE;
    }
}
