package r7;

import kotlin.ranges.RangesKt;

/** Stands in for kotlin.ranges.RangesKt under its R8 name; each member hands on to it. */
public final class e_2 {
    private e_2() {
    }

    /** coerceIn */
    public static double n(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
