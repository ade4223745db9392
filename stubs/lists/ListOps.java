package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands in for kotlin.collections.CollectionsKt.removeLast(MutableList). */
public final class ListOps {

    private ListOps() {
    }

    public static <T> T removeLast(List<T> list) {
        return CollectionsKt.removeLast(list);
    }
}
