package A2;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Stands in for an R8-merged class under its R8 name. Kotlin part: CollectionsKt.listOf and getLastIndex,
 * each handing on to it. Instances are the navigation SDK's trip progress theme (the app's theme
 * makes it with its defaults; the stand-in progress view draws with fixed colours). Compose part:
 * m() is ComposablesKt.invalidApplier.
 */
public final class a_2 {
    public a_2() {
    }

    /** invalidApplier: a layout node outside a UI composition */
    public static void m() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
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
