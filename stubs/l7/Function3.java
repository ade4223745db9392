package l7;

/** Stands in for kotlin.jvm.functions.Function3 under a renamed name (invoke kept). */
public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
