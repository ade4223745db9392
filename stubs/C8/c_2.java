package C8;

import kotlin.comparisons.ComparisonsKt;

/** Stands in for kotlin.comparisons.ComparisonsKt under its R8 name; each member hands on to it. */
public final class c_2 {
    private c_2() {
    }

    /** compareValues */
    public static <T extends Comparable<?>> int e(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
