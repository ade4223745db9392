package refresh;

/**
 * Stands in for a library object (not served) that a lambda merged into
 * app.dashboard.DelayedAction (kind 1) refreshes, and the map screen's refresher that
 * app.home.listeners.ViewRefreshCallback refreshes. It keeps nothing, so there is nothing to refresh.
 */
public final class MapRefresher {
    public static void refresh(MapRefresher refresher) {
    }

    public void refresh() {
    }
}
