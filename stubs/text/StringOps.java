package text;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt under a renamed name; each member hands on to it. */
public final class StringOps {
    private StringOps() {
    }

    /** replace(oldChar, newChar, ignoreCase = false) */
    public static String replace(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}
