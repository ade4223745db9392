/*
 * Handles POI results for a chosen search. The first POI with a name is recorded in the
 * search_history table unless an entry with the same text already exists. If that POI has
 * coordinates, it is then set as the search source point. The store's database field is reopened
 * and closed for the lookup, and again for the insert.
 */
package app.dashboard;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.Observer;

import geo.GeoPoint;
import app.search.DatabaseHelper;
import app.search.SearchHistoryStore;
import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import java.util.Iterator;
import java.util.List;

public final class SearchHistoryObserver implements Observer {
    public final DashboardFragment.SearchQueryListener owner;

    public SearchHistoryObserver(DashboardFragment.SearchQueryListener searchQueryListener) {
        this.owner = searchQueryListener;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        DashboardFragment.SearchQueryListener listener = owner;
        listener.getClass();
        // A null list does nothing; a list without any named POI returns before touching the
        // database.
        if (list != null) {
            Iterator it = list.iterator();
            Poi poi;

            // only the first result with a name is stored and selected
            do {
                if (!it.hasNext()) {
                    return;
                }

                poi = (Poi) it.next();
            } while (poi.getName() == null);

            DashboardFragment dashboardFragment = listener.fragment;
            SearchHistoryStore searchHistoryStore = dashboardFragment.searchHistory.store;

            String[] strArr = new String[1];
            CharSequence name = poi.getName();

            searchHistoryStore.getClass();
            strArr[0] = name.toString();

            DatabaseHelper databaseHelper = (DatabaseHelper) searchHistoryStore.helper;
            SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
            searchHistoryStore.database = readableDatabase;

            // The name is bound through the ? placeholder rather than spliced into the SQL.
            Cursor cursor = readableDatabase.rawQuery("SELECT * FROM search_history WHERE _text =?", strArr);

            // Only whether a row exists matters; the cursor and the read database are closed
            // before any insert.
            boolean column = cursor.moveToFirst();
            cursor.close();

            ((SQLiteDatabase) searchHistoryStore.database).close();

            // Existing text is skipped, so this path stores each name at most once.
            if (!column) {
                searchHistoryStore.database = databaseHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();

                contentValues.put("_text", name.toString());

                ((SQLiteDatabase) searchHistoryStore.database).insert("search_history", null, contentValues);
                ((SQLiteDatabase) searchHistoryStore.database).close();
            }

            // A POI with a missing latitude or longitude is still saved to history but not
            // selected.
            if (poi.getLat() != null && poi.getLon() != null) {
                dashboardFragment.setSearchPoint(new GeoPoint(poi.getLat(), poi.getLon()), DashboardFragment.SearchTarget.SEARCHSOURCE, false, false);
            }
        }
    }
}
