package v7;

import kotlin.time.DurationUnit;

/** Stands in for kotlin.time.DurationUnit under its R8 name; each constant is the real one. */
public final class f_2 {
    public static final DurationUnit SECONDS = DurationUnit.SECONDS;

    private f_2() {
    }
}
