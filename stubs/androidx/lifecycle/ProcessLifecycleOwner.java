package androidx.lifecycle;

/**
 * Plain stand-in for lifecycle-process's ProcessLifecycleOwner (served, but its counters are
 * private there), for the one place that names it: app.dashboard.DashboardRunnable's kind 1, a
 * dead branch R8 merged in, reads the counters under their R8 names (y started, z resumed, A pause
 * sent, B stop sent, D the registry). The app starts no process lifecycle, so nothing counts.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    public int y;
    public int z;
    public boolean A = true;
    public boolean B = true;
    public final LifecycleRegistry D = new LifecycleRegistry(this);

    private ProcessLifecycleOwner() {
    }

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return D;
    }
}
