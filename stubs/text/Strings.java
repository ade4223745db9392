package text;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt under a renamed name; each member hands on to it. */
public final class Strings {
    private Strings() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
