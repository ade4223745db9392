package refresh;

/**
 * Stands in for a library object (not served) that a lambda merged into
 * app.dashboard.DelayedAction (kind 1) refreshes. Nothing in the tree makes one, so there is nothing
 * to refresh.
 */
public final class MapRefresher {
    public static void refresh(MapRefresher refresher) {
    }
}
