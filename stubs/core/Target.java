package core;

/**
 * Stands in for the Firestore SDK's query Target (not served), which the reference store merged
 * into app.dashboard.DashboardActionRunnable (its last kind) only carries over.
 */
public final class Target {
}
