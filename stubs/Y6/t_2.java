package Y6;

import kotlin.collections.EmptyList;

/** Stands in for kotlin.collections.EmptyList under its R8 name: {@code y} is EmptyList.INSTANCE. */
public final class t_2 {
    public static final EmptyList y = EmptyList.INSTANCE;

    private t_2() {
    }
}
