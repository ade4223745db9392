package model;

/**
 * Stands in for the Firestore SDK's DocumentKey (not served), as app.dashboard.DashboardActionRunnable
 * (its last kind) passes it on: a document's path.
 */
public final class DocumentKey {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentKey && path.equals(((DocumentKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
