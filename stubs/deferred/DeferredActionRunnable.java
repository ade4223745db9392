package deferred;

/**
 * Stands in for a library callback under a renamed name, reached only from the dead kind of
 * app.home.listeners.MapSourceClearRunnable (app.navigation.ui.DeferredAction's default kind);
 * execute runs it.
 */
public interface DeferredActionRunnable extends Runnable {
    static void execute(DeferredActionRunnable runnable) {
        runnable.run();
    }
}
