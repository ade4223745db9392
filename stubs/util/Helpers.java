package util;

import java.util.List;

/** Stands in for Kotlin's listOf (kotlin-stdlib) under a name the tree's merged lambdas use; hands on to it. */
public final class Helpers {
    private Helpers() {
    }

    public static List<Object> listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
