package collection;

import java.util.Map;

/**
 * Stands in for the Firestore SDK's ImmutableSortedMap (not served), as the index backfill merged
 * into app.home.listeners.IndexBackfillTask reads it: its entries in key order and their count.
 */
public interface PersistentSortedMap<K, V> extends Iterable<Map.Entry<K, V>> {
    int size();
}
