package T8;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for the map composable library's map callbacks (maplibre-compose, not served) under
 * their R8 name: {@code i} the map's onFrame handler (a Function1).
 */
public final class G_2 {
    public Function1<Object, Object> i;
}
