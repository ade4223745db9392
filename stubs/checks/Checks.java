package checks;

import kotlin.jvm.internal.Intrinsics;

/** Stands in for kotlin.jvm.internal.Intrinsics under a renamed name; each member hands on to it. */
public final class Checks {
    private Checks() {
    }

    /** checkNotNullParameter */
    public static void requireParam(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
