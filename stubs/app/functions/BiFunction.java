package app.functions;

import kotlin.jvm.functions.Function2;

/** Stands in for kotlin.jvm.functions.Function2 under a renamed name (invoke kept). */
public interface BiFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
