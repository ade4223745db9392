package model;

/**
 * Stands in for the Firestore SDK's FieldIndex.IndexOffset (not served): how far an index has been
 * backfilled, ordered by read time, then document key, then largest batch id.
 */
public final class DocumentOffset implements Comparable<DocumentOffset> {
    public final long readTime;
    public final DocKey documentKey;
    public final int largestBatchId;

    public DocumentOffset(long readTime, DocKey documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    @Override
    public int compareTo(DocumentOffset other) {
        int byTime = Long.compare(readTime, other.readTime);
        if (byTime != 0) {
            return byTime;
        }
        int byKey = documentKey.compareTo(other.documentKey);
        return byKey != 0 ? byKey : Integer.compare(largestBatchId, other.largestBatchId);
    }
}
