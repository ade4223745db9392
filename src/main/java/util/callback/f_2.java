/*
 * Shared state for d_2: the executor lookup key and the cached processor-count check.
 */
package util.callback;

import I7.t_2;

import T.N1_2;

public final class f_2 {
    public static Boolean b;

    public static final N1_2 a;

    static {
        t_2 factory = new t_2(1);
        a = new N1_2<>(factory);
    }
}
