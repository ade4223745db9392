package app.search;

import android.content.Context;

import search.SearchHistoryDatabase;

/** The search history's database under the name the planner's start history casts it to. */
public class DatabaseHelper extends SearchHistoryDatabase {

    public DatabaseHelper(Context context) {
        super(context);
    }
}
