package persistence;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stands in for the Firestore SDK's SQLiteSchema (not served), whose step creating the overlay
 * table is merged into app.route.ui.ActionRunnable: the database being upgraded.
 */
public final class DatabaseHolder {
    public final SQLiteDatabase database;

    public DatabaseHolder(SQLiteDatabase database) {
        this.database = database;
    }
}
