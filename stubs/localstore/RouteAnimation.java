package localstore;

/**
 * Stands in for a library object (not served) that owns a worker thread, which a lambda merged
 * into app.home.listeners.MultiTaskRunner (kind 1) starts.
 */
public final class RouteAnimation {
    public final Thread worker;

    public RouteAnimation(Thread worker) {
        this.worker = worker;
    }
}
