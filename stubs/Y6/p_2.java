package Y6;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** Stands in for kotlin.collections.CollectionsKt (MutableCollections part) under its R8 name. */
public final class p_2 {
    private p_2() {
    }

    /** addAll(destination, elements), called with the elements first */
    public static <T> boolean E(Iterable<? extends T> elements, Collection<? super T> destination) {
        return CollectionsKt.addAll(destination, elements);
    }
}
