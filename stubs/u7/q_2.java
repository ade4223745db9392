package u7;

import java.util.List;
import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt under its R8 name; each member hands on to it. */
public final class q_2 {
    private q_2() {
    }

    /** isBlank */
    public static boolean J(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim */
    public static CharSequence U(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(other, ignoreCase = false) */
    public static boolean C(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** removePrefix */
    public static String N(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** indexOfAny */
    public static int I(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    /** lastIndexOf(char) with its defaults mask (2 = startIndex, 4 = ignoreCase left out) */
    public static int K(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.lastIndexOf(text, c, (defaults & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    /** split(delimiters) with ignoreCase = false and no limit */
    public static List<String> Q(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
