/*
 * Turns a list of matching POIs into search suggestions. The POIs are ranked for the query and the
 * current location, and each becomes a SearchResult with a pipe-separated key. The fragment's
 * suggestion adapter is then refreshed with the query.
 */
package app.dashboard;

import android.location.Location;

import androidx.lifecycle.Observer;

import app.search.SearchResult;
import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.poidatabase.PoiSearch;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import java.util.List;

public final class PoiResultsObserver implements Observer {
    public final String query;
    public final DashboardFragment.SearchQueryListener owner;

    public PoiResultsObserver(DashboardFragment.SearchQueryListener searchQueryListener, String str) {
        this.owner = searchQueryListener;
        this.query = str;
    }

    @Override
    public final void onChanged(Object o) {
        SearchResult searchResult;
        List list = (List) o;
        DashboardFragment fragment = this.owner.fragment;
        String query = this.query;
        if (list != null) {
            Location location = fragment.currentLocation;
            // Both coordinates are null when no location is known, and they are passed as null to
            // the ranking and subtitle helpers.
            Double latitude = location != null ? location.getLatitude() : null;
            Location location2 = fragment.currentLocation;
            Double longitude = location2 != null ? location2.getLongitude() : null;

            for (Poi poi : PoiSearch.rankForDisplay((List<Poi>) list, query, latitude, longitude)) {
                // The key layout is category|osmId|lat|lon|name, for example
                // "12|345|52.5|13.4|Cafe". A missing category leaves the first field empty, giving
                // "|345|52.5|13.4|Cafe".
                StringBuilder sb = new StringBuilder();
                sb.append(poi.getCategoryId() != null ? Integer.toString(poi.getCategoryId().intValue()) : "");
                sb.append("|");
                sb.append(poi.getOsmId());
                sb.append("|");
                sb.append(poi.getLat());
                sb.append("|");
                sb.append(poi.getLon());
                sb.append("|");
                sb.append(poi.getName());

                searchResult = new SearchResult(poi.getName(), PoiSearch.subtitleFor(poi, latitude, longitude), sb.toString());

                // Results are appended to the fragment's existing list, which is not cleared here.
                fragment.suggestions.add(searchResult);
            }
        }

        // Runs even for a null list, redrawing the current suggestions.
        fragment.suggestionAdapter.setSuggestions(fragment.suggestions, query);
        fragment.suggestionAdapter.notifyDataSetChanged();
    }
}
