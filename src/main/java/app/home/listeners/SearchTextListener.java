/*
 * Handles search input through two callbacks. a() rebuilds the suggestion list, adding a "my
 * location" entry when a location is known, and observes a POI word-match query for the text. b()
 * handles a pipe-separated result string. A five-field entry is recorded in search history unless
 * it is the current-location entry, and the map focuses on its coordinates. Anything else is
 * treated as a free-text query whose results are observed with SearchHistoryObserver.
 */
package app.home.listeners;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.lapism.searchview.SearchView;

import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.GeoPoint;
import search.SearchHistoryDbHelper;
import search.SearchHistoryTable;
import search.SearchResult;

public final class SearchTextListener implements SearchView.f_2 {
    public final HomeFragment fragment;

    public SearchTextListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String query) {
        // Suggestions are cleared on every text change, so only the location entry and the newest
        // query's results remain.
        fragment.searchSuggestions.clear();
        if (fragment.currentLocation != null) {
            // The data string uses the format b() parses: '|'-separated fields, where field 1
            // "n100000" marks this entry, fields 2 and 3 are latitude and longitude, and field 4
            // is the label. For example: "N|n100000|48.1|11.5|my location".
            SearchResult searchResult = new SearchResult(fragment.getString(R.string.myloc), null, R.drawable.ic_location, "N|n100000|" + Double.toString(fragment.currentLocation.getLatitude()) + "|" + Double.toString(fragment.currentLocation.getLongitude()) + "|my location");
            fragment.searchSuggestions.add(searchResult);
        }

        if (!TextUtils.isEmpty(query)) {
            if (query.length() > 0) {
                // Observers of the previous query are removed first, so results from older text
                // stop reaching the suggestions.
                if (fragment.suggestionResults != null) fragment.suggestionResults.removeObservers(fragment.getViewLifecycleOwner());
                if (fragment.currentLocation != null) {
                    // With a known location the current coordinates go into the query; without one
                    // a plain word match is used.
                    fragment.suggestionResults = MapsApplication.DatabaseProvider.get().poiDao().getMatchedWordsByDistance(query, fragment.currentLocation.getLatitude(), fragment.currentLocation.getLongitude());
                } else {
                    fragment.suggestionResults = MapsApplication.DatabaseProvider.get().poiDao().getMatchedWords(query);
                }

                fragment.suggestionResults.observe(fragment.getViewLifecycleOwner(), new PoiResultsObserver(this, query));
            }
        }
    }

    @Override
    public void b(String cursor) {
        fragment.searchView.b(false);

        if (!TextUtils.isEmpty(cursor)) {
            // The pipe is escaped because split takes a regex, where a bare | would be
            // alternation.
            String[] searchResultParts = cursor.split("\\|");

            // n100000 marks the current location entry
            if (searchResultParts.length > 4) {
                // The current-location entry skips the history but still places a marker and shows
                // details below.
                if (!"n100000".equals(searchResultParts[1])) {
                    // save into the history only POIs
                    SearchHistoryTable historyTable = fragment.viewportState.searchHistory;
                    // The label in field 4 is both the lookup key and the stored value in
                    // search_history._text.
                    String[] selectionArgs = new String[1];
                    String text = searchResultParts[4];
                    selectionArgs[0] = text.toString();
                    SQLiteOpenHelper helper = (SearchHistoryDbHelper) historyTable.dbHelper;
                    SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                    historyTable.database = readableDatabase;
                    // The label is bound as a ? parameter rather than placed into the SQL text.
                    Cursor historyCursor = readableDatabase.rawQuery("SELECT * FROM search_history WHERE _text =?", selectionArgs);
                    // A row with the same _text means the label is already saved; the readable
                    // database is closed before any write.
                    boolean alreadySaved = historyCursor.moveToFirst();
                    historyCursor.close();
                    ((SQLiteDatabase) historyTable.database).close();
                    // Only labels with no existing row are inserted, so this path never adds the
                    // same text twice.
                    if (!alreadySaved) {
                        historyTable.database = helper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("_text", text.toString());
                        ((SQLiteDatabase) historyTable.database).insert("search_history", null, values);
                        ((SQLiteDatabase) historyTable.database).close();
                    }
                }
                // Fields 2 and 3 must be numeric, or parseDouble throws NumberFormatException. For
                // example, "N|p7|48.1|11.5|Cafe" focuses on (48.1, 11.5).
                double lat = Double.parseDouble(searchResultParts[2]);
                double lon = Double.parseDouble(searchResultParts[3]);
                GeoPoint pointFocus = new GeoPoint(lat, lon);
                fragment.showMarker(pointFocus, 17, true, "poi-location");
                fragment.showLocationDetails(pointFocus);
            } else {
                // With fewer than five fields, the first field is the free-text query.
                String query = searchResultParts[0];
                if (!TextUtils.isEmpty(query)) {
                    if (query.length() > 0) {
                        // cancel previous query
                        if (fragment.searchResults != null) fragment.searchResults.removeObservers(fragment.getViewLifecycleOwner());
                        if (fragment.currentLocation != null) {
                            fragment.searchResults = MapsApplication.DatabaseProvider.get().poiDao().getMatchedWordsByDistance(query, fragment.currentLocation.getLatitude(), fragment.currentLocation.getLongitude());
                        } else {
                            fragment.searchResults = MapsApplication.DatabaseProvider.get().poiDao().getMatchedWords(query);
                        }
                        // The adapter is refreshed right away, before any result arrives; the new
                        // results come later through the observer.
                        fragment.searchResults.observe(fragment.getViewLifecycleOwner(), new SearchHistoryObserver(this));
                        fragment.suggestionAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
