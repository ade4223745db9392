package Y6;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Stands in for kotlin.collections.MapsKt under its R8 name; each member hands on to it. */
public final class C_2 {
    private C_2() {
    }

    /** mapOf(pairs) */
    @SafeVarargs
    public static <K, V> Map<K, V> j(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** getValue(map, key), called with the key first */
    public static <K, V> V i(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }
}
