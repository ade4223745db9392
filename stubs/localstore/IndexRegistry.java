package localstore;

import collection.PersistentSortedMap;
import model.Doc;
import model.DocKey;
import model.DocumentOffset;

/**
 * Stands in for the Firestore SDK's IndexManager (not served), as the index backfill merged into
 * app.home.listeners.IndexBackfillTask calls it.
 */
public interface IndexRegistry {
    String nextCollectionGroupToUpdate();

    DocumentOffset getMinOffset(String collectionGroup);

    void updateIndexEntries(PersistentSortedMap<DocKey, Doc> documents);

    void updateCollectionGroup(String collectionGroup, DocumentOffset offset);
}
