package Y6;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Stands in for kotlin.collections.EmptyMap under its R8 name: {@code y} is emptyMap(). */
public final class u_2 {
    public static final Map y = MapsKt.emptyMap();

    private u_2() {
    }
}
