package V4;

import java.util.HashMap;

/**
 * Stands in for the map composable library's (maplibre-compose) reference counter, under its R8 name
 * (made with a kind R8 merged in): {@code a(key)} counts one more use and says whether it is the
 * first, {@code b(key)} one fewer and says whether it was the last.
 */
public final class e0_2 {
    public final int kind;
    private final HashMap<Object, Integer> counts = new HashMap<>();

    public e0_2(int kind) {
        this.kind = kind;
    }

    public boolean a(Object key) {
        Integer count = counts.get(key);
        counts.put(key, count == null ? 1 : count + 1);
        return count == null;
    }

    public boolean b(Object key) {
        Integer count = counts.get(key);
        if (count == null) {
            return false;
        }
        if (count == 1) {
            counts.remove(key);
            return true;
        }
        counts.put(key, count - 1);
        return false;
    }
}
