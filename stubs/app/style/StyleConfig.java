package app.style;

/**
 * Stands in for an unidentified outside type of the map composable library (maplibre-compose):
 * the value of {@code StyleLocals.key}, which app.sqlite.SqliteUtilsKt.rememberStateHolder keeps in
 * its app.state.StyleHolder. Plain.
 */
public final class StyleConfig {
    private StyleConfig() {
    }
}
