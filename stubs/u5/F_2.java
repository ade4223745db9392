package u5;

/**
 * Stands in for the Firestore SDK's Target (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public abstract class F_2 {
}
