package model;

/** Stands in for the Firestore SDK's SnapshotVersion (not served), carried over by app.dashboard.DashboardActionRunnable. */
public final class SnapshotVersion {
    public final long microseconds;

    public SnapshotVersion(long microseconds) {
        this.microseconds = microseconds;
    }
}
