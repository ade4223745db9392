package persistence;

import localstore.DocumentsView;
import localstore.IndexBackfillRunner;
import localstore.IndexRegistry;
import utilities.Scheduler;

/**
 * Stands in for the Firestore SDK's IndexBackfiller (not served) under the name the rescheduling
 * step merged into app.route.ui.ActionRunnable uses; the backfill itself
 * (app.home.listeners.IndexBackfillTask) reads it as the IndexBackfillRunner it extends. The
 * index manager and local documents are set once the local store has them.
 */
public class IndexBackfiller extends IndexBackfillRunner {
    /** How long after one backfill the next one runs, in milliseconds. */
    public static long backfillDelay = 60_000L;

    public final Persistence persistence;
    public IndexRegistry indexManager;
    public DocumentsView localDocumentsView;

    public IndexBackfiller(Persistence persistence, IndexRegistry indexManager, DocumentsView localDocumentsView) {
        super(indexManager, localDocumentsView);
        this.persistence = persistence;
        this.indexManager = indexManager;
        this.localDocumentsView = localDocumentsView;
    }

    /** The repeating backfill: its owner, the queue it is scheduled on, and whether it has run. */
    public static final class BackfillTask {
        public final IndexBackfiller owner;
        public final Scheduler scheduler;
        public boolean done;

        public BackfillTask(IndexBackfiller owner, Scheduler scheduler) {
            this.owner = owner;
            this.scheduler = scheduler;
        }
    }
}
