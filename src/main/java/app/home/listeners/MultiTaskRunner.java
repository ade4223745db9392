/*
 * Runnable whose action depends on the order code given at construction. Code 0 runs the pending
 * update on a HomeFragment, and code 1 starts a RouteAnimation's worker. Any other value creates
 * three mutation tables in a SchemaBuilder's database. The target must match the type for its
 * code, or run throws ClassCastException.
 */
package app.home.listeners;

import android.database.sqlite.SQLiteDatabase;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import localstore.RouteAnimation;
import localstore.SchemaBuilder;

public final class MultiTaskRunner implements Runnable {
    @Override
    public void run() {
        switch (order){
            case 0:
                HomeFragment fragment = ((HomeFragment)target);
                fragment.performPendingUpdate();
                break;
            case 1:
                RouteAnimation routeAnimation= (RouteAnimation)target;
                routeAnimation.worker.start();
                break;
            default:
                // create the mutation tables
                SQLiteDatabase db = ((SchemaBuilder)target).db;
                // Plain CREATE TABLE statements mean this branch can succeed only once per
                // database; a second run throws SQLException because the tables exist.
                db.execSQL("CREATE TABLE mutation_queues ("
                        + "uid TEXT PRIMARY KEY, "
                        + "last_acknowledged_batch_id INTEGER, "
                        + "last_stream_token BLOB)");
                // The composite key allows one row per uid and batch_id pair.
                db.execSQL("CREATE TABLE mutations ("
                        + "uid TEXT, "
                        + "batch_id INTEGER, "
                        + "mutations BLOB, "
                        + "PRIMARY KEY (uid, batch_id))");
                // The key (uid, path, batch_id) lets one path appear under many batch ids for the
                // same uid, but only once per batch.
                db.execSQL("CREATE TABLE document_mutations ("
                        + "uid TEXT, "
                        + "path TEXT, "
                        + "batch_id INTEGER, "
                        + "PRIMARY KEY (uid, path, batch_id))");
                break;
        }
    }

    public final Object target;
    public final int order;

    public MultiTaskRunner(int order, Object target) {
        this.order = order;
        this.target = target;
    }
}
