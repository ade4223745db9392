package text;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt under a renamed name; each member hands on to it. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
