package localstore;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stands in for the Firestore SDK's SQLiteSchema (not served), whose step creating the mutation
 * tables is merged into app.home.listeners.MultiTaskRunner: the database being upgraded.
 */
public final class SchemaBuilder {
    public final SQLiteDatabase db;

    public SchemaBuilder(SQLiteDatabase db) {
        this.db = db;
    }
}
