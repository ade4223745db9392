package work;

/**
 * Stands in for an outside pending job (not identified, not served) that the R8-merged
 * app.home.listeners.CounterCallback completes when its task succeeds.
 */
public interface PendingWork {
    void complete();
}
