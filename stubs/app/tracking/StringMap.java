package app.tracking;

import java.util.Map;

/** Stands in for Firebase Analytics' event parameter map (play-services-measurement, not served). */
public class StringMap {
    public final Map<String, Object> entries;

    public StringMap(Map<String, Object> entries) {
        this.entries = entries;
    }
}
