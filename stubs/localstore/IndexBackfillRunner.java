package localstore;

/**
 * Stands in for the Firestore SDK's IndexBackfiller (not served), whose backfill body sits in
 * app.home.listeners.IndexBackfillTask: the index manager and the local documents it reads.
 */
public class IndexBackfillRunner {
    public final IndexRegistry indexRegistry;
    public final DocumentsView documentsView;

    public IndexBackfillRunner(IndexRegistry indexRegistry, DocumentsView documentsView) {
        this.indexRegistry = indexRegistry;
        this.documentsView = documentsView;
    }
}
