package l7;

import kotlin.jvm.functions.Function1;

/** Stands in for kotlin.jvm.functions.Function1 under a renamed name (invoke kept). */
public interface UnaryFunction<P1, R> extends Function1<P1, R> {
}
