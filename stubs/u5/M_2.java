package u5;

/**
 * Stands in for the Firestore SDK's View (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public final class M_2 {
    public final A_2 a;
    public N_2.a_2 b = N_2.a_2.NONE;
    public final q5.e_2 d;

    public M_2(A_2 query, q5.e_2 remoteKeys) {
        this.a = query;
        this.d = remoteKeys;
    }

    /** The view's changes from the documents (no documents here: none). */
    public Object c(q5.c_2 documents, Object previousChanges) {
        return previousChanges;
    }

    /** Applies the changes and the target change; the view change holds no snapshot and no limbo change. */
    public U.g_2 a(Object changes, B5.P_2 targetChange) {
        return new U.g_2(null, java.util.Collections.emptyList());
    }
}
