/*
 * Reacts to a changed selection list by taking the first Poi that has a name. That name is
 * recorded in the search_history table if it is not there yet. If the Poi also has coordinates, it
 * becomes the dashboard's search destination. The lookup uses a readable database and the insert a
 * writable one, and each is closed right after use.
 */
package app.dashboard;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.Observer;

import geo.GeoPoint;

import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import java.util.Iterator;
import java.util.List;

import search.SearchHistoryDatabase;
import search.SearchHistoryStore;

/**
 * Observer invoked when a search result is selected.
 * Saves the first named result to the search history and navigates to it.
 */
public final class SearchSelectionObserver implements Observer {

    /**
     * The owner giving access to the dashboard fragment.
     */
    public final DashboardFragment.DashboardOwner owner;

    public SearchSelectionObserver(DashboardFragment.DashboardOwner fragment) {
        owner = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        List selectedList = (List) obj;
        DashboardFragment.DashboardOwner ownerDelegate = owner;
        if (selectedList != null) {
            Iterator it = selectedList.iterator();
            while (it.hasNext()) {
                Poi selectedPoi = (Poi) it.next();
                // Entries without a name are skipped. Handling stops at the first named entry
                // whether or not it has coordinates.
                if (selectedPoi.getName() != null) {
                    // Save to search history
                    SearchHistoryStore historyStore = ownerDelegate.fragment.historyAdapter.historyStore;
                    String strContentText = selectedPoi.getName();

                    Cursor cur;
                    boolean isItemFound;
                    SearchHistoryDatabase dbHelper = (SearchHistoryDatabase) historyStore.databaseHelper;
                    historyStore.database = dbHelper.getReadableDatabase();
                    // Matching is on exact text, so each name is stored only once; with SQLite's
                    // default binary comparison, a name that differs only in letter case is stored
                    // again.
                    cur = ((SQLiteDatabase) historyStore.database).rawQuery(
                        "SELECT * FROM search_history WHERE _text =?",
                        new String[]{strContentText.toString()});
                    // moveToFirst is true only when at least one row matched.
                    isItemFound = cur.moveToFirst();
                    cur.close();
                    ((SQLiteDatabase) historyStore.database).close();

                    // The readable handle is already closed at this point, so the insert opens a
                    // separate writable one.
                    if (!isItemFound) {
                        historyStore.database = dbHelper.getWritableDatabase();
                        ContentValues content = new ContentValues();
                        content.put("_text", strContentText.toString());
                        ((SQLiteDatabase) historyStore.database).insert("search_history", null, content);
                        ((SQLiteDatabase) historyStore.database).close();
                    }

                    // Navigate to the selected location
                    if (selectedPoi.getLat() != null && selectedPoi.getLon() != null) {
                        // If either coordinate is null, navigation is skipped, but the history
                        // entry has already been written.
                        ownerDelegate.fragment.setSearchPoint(
                            new GeoPoint(selectedPoi.getLat(), selectedPoi.getLon()),
                            DashboardFragment.SearchTarget.SEARCHDESTINATION,
                            false, false);
                    }
                    // Only the first result with a name is handled
                    return;
                }
            }
        }
    }
}
