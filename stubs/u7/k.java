package u7;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt (indent part) under its R8 name; each member hands on to it. */
public final class k {
    private k() {
    }

    /** trimIndent */
    public static String n(String text) {
        return StringsKt.trimIndent(text);
    }
}
