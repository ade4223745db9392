package u5;

import java.util.HashMap;
import java.util.List;

/**
 * Stands in for the Firestore SDK's SyncEngine (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public abstract class E_2 {
    public b_2 b;
    public final HashMap<A_2, C_2> c = new HashMap<>();
    public final HashMap<Integer, List<A_2>> d = new HashMap<>();
    public x5.q_2 a_5;
    public c_2 m;

    /** Checks that the sync engine's callback is set before the named step. */
    public abstract void a(String step);

    /** Updates the limbo documents of a target. */
    public abstract void i(int targetId, List limboChanges);

    /** The remote store: listens to a target. */
    public interface b_2 {
        void c(x5.f0_2 targetData);
    }

    /** The callback that receives new view snapshots. */
    public interface c_2 {
        void a(List<N_2> snapshots);
    }
}
