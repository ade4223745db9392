package functions;

import kotlin.jvm.functions.Function0;

/** Stands in for kotlin.jvm.functions.Function0 under a renamed name (invoke kept). */
public interface Func0<R> extends Function0<R> {
}
