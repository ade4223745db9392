package Y6;

import kotlin.collections.CollectionsKt;

/** Stands in for kotlin.collections.CollectionsKt (Iterables part) under its R8 name; hands on to it. */
public final class n_2 {
    private n_2() {
    }

    /** collectionSizeOrDefault */
    public static <T> int B(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
