package y5;

/**
 * Stands in for the Firestore SDK's DocumentKey (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public final class i_2 {
    /** The empty key set. */
    public static final q5.e_2<i_2> A = new q5.e_2<i_2>() {
    };

    private i_2() {
    }
}
