package u5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stands in for the Firestore SDK's EventManager (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public abstract class j_2 {
    public E_2 a;
    public final HashMap<A_2, b_2> b = new HashMap<>();
    public y_2 d;

    /** Raises the snapshots-in-sync event. */
    public abstract void b();

    /** The listeners of one query and its last snapshot. */
    public static final class b_2 {
        public final List<B_2> a = new ArrayList<>();
        public N_2 b;
    }
}
