package app.semantics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Compose's SemanticsConfiguration (ui 1.10.5) under a renamed name: {@code values}
 * holds its properties; {@code lookup} gives the value under a key, or null.
 */
public final class PropertyConfig {
    public final Values values = new Values();

    /** The property map. */
    public static final class Values {
        public final Map<PropertyKey, Object> entries = new HashMap<>();

        public Object lookup(PropertyKey key) {
            return entries.get(key);
        }
    }
}
