package T8;

/**
 * Stands in for the map composable library's map callbacks (maplibre-compose, not served) under
 * their R8 name: {@code i} the map's onFrame handler (a Function1 under its R8 name, l7.l_2).
 */
public final class G_2 {
    public l7.l_2<Object, Object> i;
}
