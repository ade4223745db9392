package q5;

/**
 * Stands in for the Firestore SDK's ImmutableSortedSet (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public abstract class e_2<T> {
}
