package search;

import android.content.Context;

/** The search history's database under the name the history store's readers cast it to. */
public class SearchDatabaseHelper extends SearchHistoryDbHelper {

    public SearchDatabaseHelper(Context context) {
        super(context);
    }
}
