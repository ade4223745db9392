package x5;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Firestore SDK's LocalStore (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public abstract class q_2 {
    public b_2 a;
    public c_2 j;
    public final SparseArray<f0_2> k = new SparseArray<>();
    public final Map<u5.F_2, Integer> l = new HashMap<>();

    /** Runs a query against the local documents. */
    public abstract Z5.e_2 a(u5.A_2 query, boolean usePreviousResults);

    /** The persistence: runs a step in a transaction. */
    public interface b_2 {
        void Q0(String action, Runnable step);
    }

    /** The target cache. */
    public interface c_2 {
        f0_2 b(u5.F_2 target);
    }

    /** The target data a transaction allocated. */
    public static final class a_2 {
        public f0_2 a;
        public int b;
    }
}
