package localstore;

import collection.PersistentSortedMap;
import model.Doc;
import model.DocKey;

/**
 * Stands in for the Firestore SDK's LocalDocumentsResult (not served): the documents of a backfill
 * batch and the largest batch id of the overlays they include.
 */
public final class BackfillResult {
    public final int batchId;
    public final PersistentSortedMap<DocKey, Doc> documents;

    private BackfillResult(int batchId, PersistentSortedMap<DocKey, Doc> documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static BackfillResult of(int batchId, PersistentSortedMap<DocKey, Doc> documents) {
        return new BackfillResult(batchId, documents);
    }
}
