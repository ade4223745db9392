package refresh;

/**
 * Stands in for the outside source (not identified, not served) whose refresh listener
 * app.home.listeners.ViewRefreshCallback is: only its Listener, told on each refresh signal.
 */
public final class RefreshSource {
    private RefreshSource() {
    }

    public interface Listener {
        void onRefresh();
    }
}
