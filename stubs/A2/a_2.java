package A2;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Stands in for an R8-merged class under its R8 name. Kotlin part: CollectionsKt.listOf and getLastIndex,
 * each handing on to it.
 */
public final class a_2 {
    private a_2() {
    }

    /** listOf(element) */
    public static <T> List<T> n(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(elements) */
    @SafeVarargs
    public static <T> List<T> a(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** getLastIndex */
    public static <T> int k(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
