package u5;

/**
 * Stands in for the Firestore SDK's QueryListener (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public abstract class B_2 {
    public A_2 a;
    public boolean d;
    public y_2 e;
    public N_2 f;

    /** A new snapshot; true when an event was raised. */
    public abstract boolean a(N_2 snapshot);

    /** Raises the first event. */
    public abstract void b(N_2 snapshot);

    /** Whether the first event is due. */
    public abstract boolean c(N_2 snapshot, y_2 onlineState);
}
