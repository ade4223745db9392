package mutation;

/**
 * Stands in for the Firestore SDK's Overlay (not served): a local write not yet acknowledged, with
 * the largest batch id it belongs to.
 */
public final class PendingOverlay {
    public final int largestBatchId;
    public final Change mutation;

    public PendingOverlay(int largestBatchId, Change mutation) {
        this.largestBatchId = largestBatchId;
        this.mutation = mutation;
    }

    public int getLargestBatchId() {
        return largestBatchId;
    }

    public Change getMutation() {
        return mutation;
    }

    /** The SDK's Mutation: a write to the document under key. */
    public abstract static class Change {
        public final model.DocKey key;

        protected Change(model.DocKey key) {
            this.key = key;
        }
    }
}
