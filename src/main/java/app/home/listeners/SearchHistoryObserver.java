/*
 * Records a chosen POI in the search history and shows it on the map. onChanged takes the first
 * POI with a non-null name and inserts that name into the search_history table through the
 * viewport state's SearchHistoryStore, unless a row already holds it. When the POI has both
 * coordinates, it then calls showMarker with its point and opens the location details.
 */
package app.home.listeners;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.Observer;

import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.GeoPoint;

import java.util.Iterator;
import java.util.List;

import search.SearchDatabaseHelper;
import search.SearchHistoryStore;

public final class SearchHistoryObserver implements Observer {
    public final SearchTextListener holder;

    public SearchHistoryObserver(SearchTextListener holder) {
        this.holder = holder;
    }

    @Override public void onChanged(Object obj) {
        List list = (List) obj;
        SearchTextListener textListener = this.holder;
        textListener.getClass();
        if (list != null) {
            Iterator it = list.iterator();
            Poi poi;
            // Only the first POI that has a name is handled.
            do {
                if (!it.hasNext()) {
                    // A null list, an empty list, or one whose POIs all lack a name ends with
                    // nothing saved or shown.
                    return;
                }
                poi = (Poi) it.next();
            } while (poi.getName() == null);
            HomeFragment fragment = textListener.fragment;
            SearchHistoryStore cityDao = fragment.viewportState.searchHistory;
            String name = poi.getName();
            String[] queryArgs = {name.toString()};
            SearchDatabaseHelper searchDatabaseHelper = (SearchDatabaseHelper) cityDao.helper;
            SQLiteDatabase readableDatabase = searchDatabaseHelper.getReadableDatabase();
            // The store's database field points at each handle in turn, first the readable one and
            // then the writable one, and each is closed after use.
            cityDao.database = readableDatabase;
            Cursor cursor =
                    readableDatabase.rawQuery("SELECT * FROM search_history WHERE _text =?", queryArgs);
            // moveToFirst is true when at least one row holds exactly this text, so a name already
            // present is not inserted again.
            boolean alreadySaved = cursor.moveToFirst();
            cursor.close();
            ((SQLiteDatabase) cityDao.database).close();
            if (!alreadySaved) {
                cityDao.database = searchDatabaseHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_text", name.toString());
                ((SQLiteDatabase) cityDao.database)
                        .insert("search_history", null, contentValues);
                ((SQLiteDatabase) cityDao.database).close();
            }
            // The history entry is saved even when coordinates are missing; only the map step
            // needs both lat and lon.
            if (poi.getLat() != null && poi.getLon() != null) {
                GeoPoint geoPoint = new GeoPoint(poi.getLat(), poi.getLon());
                fragment.showMarker(geoPoint, 17, true, "poi-location");
                fragment.showLocationDetails(geoPoint);
            }
        }
    }
}
