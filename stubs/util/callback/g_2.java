package util.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose foundation's text placement lambdas, merged under this R8 name: kind 0 is the
 * empty measure policy's placement (util.callback.h_2), which places nothing.
 */
public final class g_2 implements Function1<Object, Unit> {
    public final int a;

    public g_2(int kind) {
        this.a = kind;
    }

    @Override
    public Unit invoke(Object placementScope) {
        return Unit.INSTANCE;
    }
}
