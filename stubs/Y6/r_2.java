package Y6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Stands in for kotlin.collections.CollectionsKt under its R8 name; each member hands on to it. */
public final class r_2 {
    private r_2() {
    }

    /** last (the navigation code reads the end of a route and the last waypoint with it) */
    public static <T> T T(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** first (the navigation code reads the start of a route and the first new route with it) */
    public static <T> T O(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull */
    public static <T> T P(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** lastOrNull */
    public static <T> T U(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** toMutableList (an ArrayList) */
    public static <T> ArrayList<T> i0(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    /** toSet */
    public static <T> Set<T> k0(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** toList */
    public static <T> List<T> h0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** plus */
    public static <T> List<T> Y(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** joinToString with its defaults mask (1 = separator, 2 = prefix, 4 = postfix left out; limit and truncated always are) */
    public static <T> String S(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int defaults) {
        return CollectionsKt.joinToString(iterable, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", transform);
    }
}
