/*
 * Turns a changed list of Poi search hits into dashboard result rows. The hits are ranked for the
 * query and the fragment's last known location, and one SearchResultItem per ranked hit is
 * appended to the fragment's searchResults. That list is then handed to the results adapter
 * together with the query, and the adapter is fully redrawn.
 */
package app.dashboard;

import android.location.Location;

import androidx.lifecycle.Observer;

import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.poidatabase.PoiSearch;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import java.util.List;

import search.SearchResultItem;

/**
 * Observer invoked when search results change.
 * Adds the ranked results to the search results list and refreshes it.
 */
public final class SearchResultsObserver implements Observer {

    /**
     * The owner giving access to the dashboard fragment.
     */
    public final DashboardFragment.DashboardOwner owner;

    public SearchResultsObserver(DashboardFragment.DashboardOwner fragment, String query) {
        owner = fragment;
        this.query = query;
    }

    /**
     * The search query string used for ranking.
     */
    public final String query;

    @Override
    public void onChanged(Object obj) {
        List results = (List) obj;
        DashboardFragment dashboardFragment = owner.fragment;
        String str2 = query;
        if (results != null) {
            // With no last location, both latitude and longitude stay null, and ranking and
            // subtitles receive those nulls.
            Location netLay = dashboardFragment.lastLocation;
            Double netLot = null;
            Double valueOf = netLay != null ? netLay.getLatitude() : null;
            Location location = dashboardFragment.lastLocation;
            if (location != null) {
                netLot = location.getLongitude();
            }
            // Rows are appended to searchResults; this method does not clear the list first.
            for (Poi poi : PoiSearch.rankForDisplay((List<Poi>) results, str2, valueOf, netLot)) {
                // The third argument is a pipe-joined key made of category id (empty when null),
                // OSM id, latitude, longitude and name, for example "12|345|48.1|11.5|Cafe".
                dashboardFragment.searchResults.add(new SearchResultItem(
                        poi.getName(), PoiSearch.subtitleFor(poi, valueOf, netLot),
                        new StringBuilder()
                                .append(poi.getCategoryId() != null ? Integer.toString(poi.getCategoryId()) : "")
                                .append("|").append(poi.getOsmId())
                                .append("|").append(poi.getLat())
                                .append("|").append(poi.getLon())
                                .append("|").append(poi.getName()).toString()));
            }
        }
        // This also runs when results is null, so the adapter is refreshed with the list it
        // already holds.
        dashboardFragment.searchResultsAdapter.setResults(dashboardFragment.searchResults, str2);
        dashboardFragment.searchResultsAdapter.notifyDataSetChanged();
    }
}
