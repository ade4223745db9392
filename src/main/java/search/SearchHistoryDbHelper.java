/*
 * Opens the search history's SQLite file and creates its only table the first time it is opened;
 * SearchHistoryTable then reads and writes it through getReadableDatabase and getWritableDatabase.
 */
package search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The search history's database: table search_history, one picked text a row in _text. */
public class SearchHistoryDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "search_history.db";

    public SearchHistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT gives each new row a larger _id than any earlier one, so find can order by
        // _id descending to list the newest texts first.
        db.execSQL("CREATE TABLE search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, _text TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
