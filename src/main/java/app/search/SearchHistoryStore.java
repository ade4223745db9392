package app.search;

import android.content.Context;

/**
 * The search history as the planner's fields share it with the map: one database, reached under
 * each of the names its readers cast it to.
 */
public class SearchHistoryStore extends search.SearchHistoryStore {

    public SearchHistoryStore(Context context) {
        super(new DatabaseHelper(context.getApplicationContext()));
    }
}
