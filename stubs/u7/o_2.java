package u7;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt (JVM part) under its R8 name; each member hands on to it. */
public final class o_2 {
    private o_2() {
    }

    /** equals(other, ignoreCase = true) */
    public static boolean u(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    /** replace(oldChar, newChar, ignoreCase = false) */
    public static String x(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    /** startsWith */
    public static boolean A(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
