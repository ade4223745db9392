/*
 * Runs one of three jobs chosen by its action code, casting payload to the type that job needs.
 * Code 0 gives empty nearby results to a ResultBinder. Code 1 runs one index backfill pass and
 * reschedules itself. Any other code creates the document overlay table and its two indexes.
 * NearbyQueryTask posts action 0 when its query fails.
 */
package app.route.ui;

import app.route.ui.NearbyPoiUtils.NearbyResults;

import utilities.Logger;
import utilities.Scheduler;

import android.database.sqlite.SQLiteDatabase;

import asserts.Preconditions;

import app.home.listeners.IndexBackfillTask;

import persistence.DatabaseHolder;
import persistence.IndexBackfiller;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object payload;

    public ActionRunnable(int i, Object obj) {
        this.action = i;
        this.payload = obj;
    }

    public final void run() {
        int zero = 0;
        switch (this.action) {
            case 0:
                // NearbyResults(int) ignores its argument, so the binder receives two empty lists.
                NearbyResults emptyResults = new NearbyResults(zero);
                ((ResultBinder) this.payload).invoke(emptyResults);
                return;
            case 1:
                IndexBackfiller.BackfillTask task = (IndexBackfiller.BackfillTask) this.payload;
                IndexBackfiller backfiller = task.owner;
                Preconditions.checkState(backfiller.localDocumentsView != null, "setLocalDocumentsView() not called");
                Preconditions.checkState(backfiller.indexManager != null, "setIndexManager() not called");
                Object[] args = new Object[1];
                args[0] = (Integer) backfiller.persistence.runTransaction("Backfill Indexes", new IndexBackfillTask(backfiller));
                Logger.log("IndexBackfiller", "Documents written: %s", args);
                task.done = true;
                long delay = IndexBackfiller.backfillDelay;
                Scheduler.TaskType indexBackfill = Scheduler.TaskType.INDEX_BACKFILL;
                // A new action-1 runnable is scheduled with the same task, so each pass queues the
                // next one after backfillDelay and the cycle keeps going.
                task.scheduler.schedule(indexBackfill, delay, new ActionRunnable(1, task));
                return;
            default:
                SQLiteDatabase database = ((DatabaseHolder) this.payload).database;
                // These are plain CREATE statements, so execSQL throws on a database that already
                // has this table or either index.
                database.execSQL("CREATE TABLE document_overlays (uid TEXT, collection_path TEXT, document_id TEXT, collection_group TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, PRIMARY KEY (uid, collection_path, document_id))");
                database.execSQL("CREATE INDEX batch_id_overlay ON document_overlays (uid, largest_batch_id)");
                database.execSQL("CREATE INDEX collection_group_overlay ON document_overlays (uid, collection_group)");
                return;
        }
    }
}
