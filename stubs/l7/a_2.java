package l7;

import kotlin.jvm.functions.Function0;

/** Stands in for kotlin.jvm.functions.Function0 under its R8 name (invoke renamed a). */
public interface a_2<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
