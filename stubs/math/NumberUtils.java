package math;

import kotlin.ranges.RangesKt;

/** Stands in for kotlin.ranges.RangesKt under a renamed name; each member hands on to it. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** coerceAtMost */
    public static double clampDouble(double value, double maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }
}
