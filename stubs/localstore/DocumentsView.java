package localstore;

import collection.PersistentSortedMap;
import model.Doc;
import model.DocKey;
import model.DocumentOffset;
import model.MutableDoc;
import mutation.PendingOverlay;

import java.util.Map;
import java.util.Set;

/**
 * Stands in for the Firestore SDK's LocalDocumentsView (not served), as the index backfill merged
 * into app.home.listeners.IndexBackfillTask uses it: the remote documents and the overlays of the
 * local writes, and the views computed from both.
 */
public abstract class DocumentsView {
    public final RemoteDocumentCache remoteDocuments;
    public final OverlayCache overlayCache;

    protected DocumentsView(RemoteDocumentCache remoteDocuments, OverlayCache overlayCache) {
        this.remoteDocuments = remoteDocuments;
        this.overlayCache = overlayCache;
    }

    public abstract void populateOverlays(Map<DocKey, PendingOverlay> overlays, Set<DocKey> keys);

    public abstract PersistentSortedMap<DocKey, Doc> computeViews(Map<DocKey, MutableDoc> documents,
            Map<DocKey, PendingOverlay> overlays, Set<DocKey> existenceStateChanged);

    /** The SDK's RemoteDocumentCache. */
    public interface RemoteDocumentCache {
        Map<DocKey, MutableDoc> getAll(String collectionGroup, DocumentOffset offset, int limit);

        MutableDoc get(DocKey key);
    }

    /** The SDK's DocumentOverlayCache. */
    public interface OverlayCache {
        Map<DocKey, PendingOverlay> getOverlays(int sinceBatchId, int count, String collectionGroup);
    }
}
