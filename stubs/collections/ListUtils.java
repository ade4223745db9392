package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stands in for kotlin.collections.CollectionsKt under a renamed name; each member hands on to it. */
public final class ListUtils {
    private ListUtils() {
    }

    /** take(list, n), called with n first */
    public static <T> List<T> take(int n, Iterable<? extends T> iterable) {
        return CollectionsKt.take(iterable, n);
    }
}
