package o7;

import kotlin.math.MathKt;

/** Stands in for kotlin.math.MathKt under its R8 name; each member hands on to it. */
public final class a_2 {
    private a_2() {
    }

    /** roundToInt */
    public static int a(double value) {
        return MathKt.roundToInt(value);
    }
}
