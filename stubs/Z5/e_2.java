package Z5;

/**
 * Stands in for the Firestore SDK's QueryResult (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public final class e_2 {
    public final Object y;
    public final Object z;

    public e_2(Object documents, Object remoteKeys) {
        this.y = documents;
        this.z = remoteKeys;
    }
}
