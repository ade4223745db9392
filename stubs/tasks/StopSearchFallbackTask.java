package tasks;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for an R8-merged Function1 under the name app.expr.DpLiteral uses for its literal cache:
 * kind 1 makes a DpLiteral from a length in dp (a Float or a boxed Dp).
 */
public final class StopSearchFallbackTask implements Function1 {
    public final int kind;

    public StopSearchFallbackTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        float dp = value instanceof e1.f_2 ? ((e1.f_2) value).y : ((Number) value).floatValue();
        return new app.expr.DpLiteral(dp);
    }
}
