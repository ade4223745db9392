package O8;

/**
 * Stands in for the map composable library's (maplibre-compose) compiled expression under its R8
 * name: app.expr.ResolvedValue, the same under its readable name, extends it.
 */
public interface d_2 {
}
