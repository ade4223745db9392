package B5;

/**
 * Stands in for the Firestore SDK's TargetChange (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public final class P_2 {
    public final com.google.protobuf.h_2 a;
    public final boolean b;
    public final q5.e_2 c;
    public final q5.e_2 d;
    public final q5.e_2 e;

    public P_2(com.google.protobuf.h_2 resumeToken, boolean current, q5.e_2 added, q5.e_2 modified, q5.e_2 removed) {
        this.a = resumeToken;
        this.b = current;
        this.c = added;
        this.d = modified;
        this.e = removed;
    }
}
