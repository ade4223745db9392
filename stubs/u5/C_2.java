package u5;

/**
 * Stands in for the Firestore SDK's QueryView (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public final class C_2 {
    public final A_2 a;
    public final int b;
    public final M_2 c;

    public C_2(A_2 query, int targetId, M_2 view) {
        this.a = query;
        this.b = targetId;
        this.c = view;
    }
}
