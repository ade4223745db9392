package u5;

/**
 * Stands in for the Firestore SDK's OnlineState (not served), as the query-listen step merged into
 * app.home.listeners.TransitLoadRunnable (a dead branch) uses it.
 */
public enum y_2 {
    UNKNOWN, ONLINE, OFFLINE
}
