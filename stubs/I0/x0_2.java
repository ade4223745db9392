package I0;

import kotlin.ranges.RangesKt;

/** Stands in for an R8-merged class under its R8 name. Kotlin part: RangesKt.coerceAtMost, handing on to it. */
public final class x0_2 {
    private x0_2() {
    }

    /** coerceAtMost */
    public static double e(double value, double maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }
}
