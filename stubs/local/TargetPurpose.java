package local;

/** Stands in for the Firestore SDK's QueryPurpose (not served), carried over by app.dashboard.DashboardActionRunnable. */
public enum TargetPurpose {
    LISTEN,
    EXISTENCE_FILTER_MISMATCH,
    LIMBO_RESOLUTION
}
