package app.config;

/**
 * Stands in for an unidentified outside type: the kind of platform value that
 * app.sqlite.SqliteUtilsKt.setPlatform also keeps as its {@code webPlatform}. Plain.
 */
public interface PlatformConfig {
}
