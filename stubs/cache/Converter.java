package cache;

import java.util.HashMap;

/**
 * Stands in for the map composable library's (maplibre-compose) literal cache, under the name the
 * tree's expression classes (app.expr) use: apply(key) makes the literal for a value once through
 * the given constructor and hands the same one back for the same value.
 */
public final class Converter {
    private final l7.l_2 constructor;
    private final HashMap<Object, Object> made = new HashMap<>();

    public Converter(l7.l_2 constructor) {
        this.constructor = constructor;
    }

    public synchronized Object apply(Object key) {
        Object literal = made.get(key);
        if (literal == null) {
            literal = constructor.d(key);
            made.put(key, literal);
        }
        return literal;
    }
}
