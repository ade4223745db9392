package model;

/**
 * Stands in for the Firestore SDK's DocumentKey (not served), as the index backfill merged into
 * app.home.listeners.IndexBackfillTask uses it: a document's path, ordered by path.
 */
public final class DocKey implements Comparable<DocKey> {
    public final String path;

    public DocKey(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocKey && path.equals(((DocKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
