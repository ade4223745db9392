package util.callback;

import R0.g0_2;

import T.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o0.E_2;

/**
 * Holds every argument of d_2.a so the call can be replayed unchanged.
 */
public final class a_2 implements Function2 {

    public final String y;

    public final h0.g_2 z;

    public final g0_2 A;

    public final Function1 B;

    public final int C;

    public final boolean D;

    public final int E;

    public final int F;

    public final E_2 G;

    public final int H;

    public final int I;

    public a_2(String text, h0.g_2 modifier, g0_2 style,
               Function1 onLayout, int overflow, boolean softWrap, int maxLines,
               int minLines, E_2 color, int changed, int defaults) {

        this.y = text;
        this.z = modifier;
        this.A = style;
        this.B = onLayout;
        this.C = overflow;
        this.D = softWrap;
        this.E = maxLines;
        this.F = minLines;
        this.G = color;
        this.H = changed;
        this.I = defaults;
    }


    @Override
    public final Object invoke(Object first, Object second) {
        o_2 composer = (o_2) first;
        ((Integer) second).intValue();

        // The second argument must be an Integer though its value is unused; H | 1 makes dirty odd
        // in d_2.a, and that bit goes to group.B.
        d_2.a(y, z, A, B, C, D, E, F, G,
                composer, h5.a_2.m(this.H | 1), this.I);
        return Unit.INSTANCE;
    }
}
