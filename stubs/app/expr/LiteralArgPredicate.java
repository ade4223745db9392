package app.expr;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for the map composable library's (maplibre-compose) default isLiteralArg of a function
 * call, an R8-merged Function1 under the name app.expr.FunctionCall uses: kind 0 answers that no
 * argument is a literal one.
 */
public final class LiteralArgPredicate implements Function1 {
    public final int kind;

    public LiteralArgPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return Boolean.FALSE;
    }
}
