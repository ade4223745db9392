package search;

import android.content.Context;

/**
 * The search history as the screens share it: helper and databaseHelper are the same database
 * helper as dbHelper.
 */
public class SearchHistoryStore extends SearchHistoryTable {
    public Object helper;
    public Object databaseHelper;

    public SearchHistoryStore(Context context) {
        this(new SearchDatabaseHelper(context.getApplicationContext()));
    }

    public SearchHistoryStore(SearchHistoryDbHelper dbHelper) {
        super(dbHelper);
        this.helper = dbHelper;
        this.databaseHelper = dbHelper;
    }
}
