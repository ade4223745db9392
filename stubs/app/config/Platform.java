package app.config;

/**
 * Stands in for the unidentified outside type of {@code MapDefaults.defaultUnit}, the platform
 * switch that app.sqlite.SqliteUtilsKt reads: {@code UNKNOWN} (MapDefaults' value), {@code ANDROID},
 * {@code WEBGL}; {@code supportsFallback} is false for each.
 */
public final class Platform {
    public static final Platform UNKNOWN = new Platform();
    public static final Platform ANDROID = new Platform();
    public static final Platform WEBGL = new Platform();

    private Platform() {
    }

    public boolean supportsFallback() {
        return false;
    }
}
