package L;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for an R8-merged Function1 under the name {@code speed.SpeedSerializerHolder} keeps
 * as its extra (app.data.ValueWrapper is its decompiled copy, whose other kinds name classes the
 * app lacks). Kind 3: a route annotation's (o6.a_2) max speed, null for none.
 */
public final class ValueWrapper implements Function1 {
    public final int kind;

    public ValueWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object annotation) {
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        return annotation == null ? null : ((o6.a_2) annotation).a;
    }
}
