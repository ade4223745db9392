package u7;

import kotlin.text.StringsKt;

/**
 * Stands in for kotlin.text.StringsKt (number conversions) under its R8 name: {@code p} is the
 * check toDoubleOrNull makes before parsing, answered by toDoubleOrNull itself.
 */
public final class n_2 {
    private n_2() {
    }

    public static boolean p(String text) {
        return StringsKt.toDoubleOrNull(text) != null;
    }
}
