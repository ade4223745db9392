package u5;

/**
 * Stands in for the Firestore SDK's ViewSnapshot (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public abstract class N_2 {
    /** A view's sync state. */
    public enum a_2 {
        NONE, LOCAL, SYNCED
    }
}
