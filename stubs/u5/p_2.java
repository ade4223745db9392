package u5;

/**
 * Stands in for the Firestore SDK's FirestoreClient (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public abstract class p_2 {
    public j_2 g;
}
