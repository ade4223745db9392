package u5;

/**
 * Stands in for the Firestore SDK's Query (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public abstract class A_2 {
    /** The query's target. */
    public abstract F_2 k();
}
