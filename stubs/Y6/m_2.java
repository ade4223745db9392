package Y6;

import java.util.Set;
import kotlin.collections.ArraysKt;

/** Stands in for kotlin.collections.ArraysKt under its R8 name; each member hands on to it. */
public final class m_2 {
    private m_2() {
    }

    /** toSet */
    public static <T> Set<T> Q(T[] elements) {
        return ArraysKt.toSet(elements);
    }
}
