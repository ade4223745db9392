package U;

/**
 * Stands in for the Firestore SDK's ViewChange (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public final class g_2 {
    public final Object y;
    public final Object z;

    public g_2(Object snapshot, Object limboChanges) {
        this.y = snapshot;
        this.z = limboChanges;
    }
}
