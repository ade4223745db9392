/*
 * Adapts two Kotlin functions to the e0.m_2 interface, holding no state beyond them. d passes the
 * scope and value to the encoder. a passes a value to the decoder.
 */
package app.lambdas;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionPair implements e0.m_2<Object, Object> {
    public final Function2<e0.o_2, Object, Object> encoder;
    public final Function1<Object, Object> decoder;

    public FunctionPair(Function2<? super e0.o_2, Object, Object> encoder, Function1<Object, Object> decoder) {
        this.encoder = (Function2<e0.o_2, Object, Object>) encoder;
        this.decoder = decoder;
    }

    @Override
    public final Object a(Object obj) {
        return this.decoder.invoke(obj);
    }

    @Override
    public final Object d(e0.o_2 scope, Object obj) {
        return this.encoder.invoke(scope, obj);
    }
}
