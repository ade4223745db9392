package mathutil;

import kotlin.ranges.RangesKt;

/** Stands in for kotlin.ranges.RangesKt under a renamed name; each member hands on to it. */
public final class Ranges {
    private Ranges() {
    }

    /** coerceIn */
    public static double clamp(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
