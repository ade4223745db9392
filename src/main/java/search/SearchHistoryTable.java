package search;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history: dbHelper opens its database and the writers keep the handle they opened in
 * database. Picked texts are stored once each.
 */
public class SearchHistoryTable {
    public Object dbHelper;
    public Object database;

    public SearchHistoryTable(SearchHistoryDbHelper helper) {
        this.dbHelper = helper;
    }

    /** Stores text unless it is stored already. */
    public void addItem(String text) {
        SQLiteDatabase db = ((SQLiteOpenHelper) dbHelper).getWritableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT _id FROM search_history WHERE _text = ?", new String[]{text})) {
            if (cursor.moveToFirst()) {
                return;
            }
        }
        ContentValues values = new ContentValues();
        values.put("_text", text);
        db.insert("search_history", null, values);
    }

    /** The stored texts that contain the query (all with an empty one), the newest first. */
    public List<String> find(String query, int limit) {
        List<String> texts = new ArrayList<>();
        SQLiteDatabase db = ((SQLiteOpenHelper) dbHelper).getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT _text FROM search_history WHERE _text LIKE ? ORDER BY _id DESC LIMIT ?",
                new String[]{"%" + query + "%", Integer.toString(limit)})) {
            while (cursor.moveToNext()) {
                texts.add(cursor.getString(0));
            }
        }
        return texts;
    }
}
