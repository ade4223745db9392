package cache;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the map composable library's (maplibre-compose) literal cache, under the name the
 * tree's expression classes (app.expr) use: apply(key) makes the literal for a value once through
 * the given constructor and hands the same one back for the same value.
 */
public final class Converter {
    private final Function1 constructor;
    private final HashMap<Object, Object> made = new HashMap<>();

    public Converter(Function1 constructor) {
        this.constructor = constructor;
    }

    public synchronized Object apply(Object key) {
        Object literal = made.get(key);
        if (literal == null) {
            literal = constructor.invoke(key);
            made.put(key, literal);
        }
        return literal;
    }
}
