package work;

/**
 * Stands in for the outside result type (not identified, not served) of the task whose success
 * app.home.listeners.CounterCallback handles; it reads nothing from it.
 */
public final class WorkResult {
    private WorkResult() {
    }
}
