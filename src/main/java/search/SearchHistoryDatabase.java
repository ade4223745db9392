package search;

import android.content.Context;

/** The search history's database under the name the planner's destination history casts it to. */
public class SearchHistoryDatabase extends SearchDatabaseHelper {

    public SearchHistoryDatabase(Context context) {
        super(context);
    }
}
