package x5;

/**
 * Stands in for the Firestore SDK's TargetData (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public final class f0_2 {
    public final int b;

    public f0_2(int targetId) {
        this.b = targetId;
    }
}
