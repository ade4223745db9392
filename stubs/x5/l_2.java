package x5;

/**
 * Stands in for the Firestore SDK's LocalStore's target allocation step (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public final class l_2 implements Runnable {
    public final q_2 localStore;
    public final q_2.a_2 allocation;
    public final u5.F_2 target;

    public l_2(q_2 localStore, q_2.a_2 allocation, u5.F_2 target) {
        this.localStore = localStore;
        this.allocation = allocation;
        this.target = target;
    }

    @Override
    public void run() {
        allocation.a = localStore.j.b(target);
        allocation.b = allocation.a != null ? allocation.a.b : 0;
    }
}
