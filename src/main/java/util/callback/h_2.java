/*
 * Measure policy for d_2's node. It reports a size taken from the constraints via e1.a_2.h and
 * e1.a_2.g, with no alignment lines, and places through the shared g_2(0).
 */
package util.callback;

import F0.J_2;
import F0.K_2;
import F0.L_2;
import F0.N_2;

import kotlin.collections.MapsKt;

import java.util.List;

public final class h_2 implements K_2 {

    public static final h_2 a = new h_2();

    public static final g_2 b = new g_2(0);

    @Override
    public final L_2 e(N_2 scope, List<? extends J_2> list, long constraints) {

        int width = e1.a_2.h(constraints);
        int height = e1.a_2.g(constraints);
        g_2 placement = h_2.b;

        return scope.y0(width, height, MapsKt.emptyMap(), placement);
    }
}
