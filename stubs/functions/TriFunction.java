package functions;

import kotlin.jvm.functions.Function3;

/** Stands in for kotlin.jvm.functions.Function3 under a renamed name (invoke kept). */
public interface TriFunction<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
