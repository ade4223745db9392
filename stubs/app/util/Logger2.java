package app.util;

/**
 * MapLibre's LoggerDefinition (org.maplibre.android.log, android-sdk 11.8.0) under the name the tree
 * uses, its v/d/i/w/e members named verbose/debug/info/warn/error. The MapLibre SDK is stood in here
 * (see the README), so the interface is written out.
 */
public interface Logger2 {
    void verbose(String tag, String msg);

    void verboseWithError(String tag, String msg, Throwable tr);

    void debug(String tag, String msg);

    void debugWithError(String tag, String msg, Throwable tr);

    void info(String tag, String msg);

    void infoWithError(String tag, String msg, Throwable tr);

    void warn(String tag, String msg);

    void warnWithError(String tag, String msg, Throwable tr);

    void error(String tag, String msg);

    void errorWithError(String tag, String msg, Throwable tr);
}
