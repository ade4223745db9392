package p5;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for firebase-components' LazySet (not served) under its R8 name: {@code a} holds the
 * providers queued while the values are not made yet, {@code b} the values once they are.
 */
public final class s_2 {
    public final Set<Object> a = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<Object> b;
}
