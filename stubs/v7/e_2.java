package v7;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** Stands in for kotlin.time.DurationKt under its R8 name; each member hands on to it. */
public final class e_2 {
    private e_2() {
    }

    /** toDuration (a Duration's raw long value) */
    public static long f(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
