package search;

import android.content.Context;

/** The search history as the screens share it: helper is the same database helper as dbHelper. */
public class SearchHistoryStore extends SearchHistoryTable {
    public Object helper;

    public SearchHistoryStore(Context context) {
        super(new SearchDatabaseHelper(context.getApplicationContext()));
        this.helper = dbHelper;
    }
}
