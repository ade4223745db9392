/*
 * Fills the search suggestion list from a POI lookup for the typed query. onChanged ranks the POIs
 * with PoiSearch.rankForDisplay against the query and the fragment's current location. It then
 * builds one SearchResult per ranked POI, with a category icon, a subtitle and a pipe-joined
 * payload, and appends it to the fragment's searchSuggestions before refreshing the suggestion
 * adapter.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.R;
import android.location.Location;

import androidx.lifecycle.Observer;

import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.poidatabase.PoiSearch;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import search.SearchResult;

public final class PoiResultsObserver implements Observer {
    public final SearchTextListener holder;
    public final String query;

    public PoiResultsObserver(SearchTextListener holder, String query) {
        this.holder = holder;
        this.query = query;
    }

    @Override public void onChanged(Object obj) {
        List list = (List) obj;
        HomeFragment fragment = this.holder.fragment;
        String query = this.query;
        if (list != null) {
            Location location = fragment.currentLocation;
            // Without a current fix, both coordinates are null and are passed that way to the
            // ranking and to subtitleFor.
            Double latitude = location != null ? location.getLatitude() : null;
            Location location2 = fragment.currentLocation;
            Double longitude = location2 != null ? location2.getLongitude() : null;
            for (Object rankedItem : PoiSearch.rankForDisplay(list, query, latitude, longitude)) {
                Poi poi = (Poi) rankedItem;
                // This method only appends to searchSuggestions; it never clears it.
                ArrayList searchResults = fragment.searchSuggestions;
                // Every tag goes through normalizeTag before the icon tests below compare it.
                String amenity = HomeFragment.normalizeTag(poi.getAmenity());
                String tourism = HomeFragment.normalizeTag(poi.getTourism());
                String shop = HomeFragment.normalizeTag(poi.getShop());
                String highway = HomeFragment.normalizeTag(poi.getHighway());
                String railway = HomeFragment.normalizeTag(poi.getRailway());
                String pt = HomeFragment.normalizeTag(poi.getPublic_transport());
                String bus = HomeFragment.normalizeTag(poi.getBus());
                // Icon tests run in order and the first hit wins: amenity fuel, parking, pharmacy,
                // hospital-like, then food and drink, followed by tourism lodging, any tourism,
                // shop and railway. Any non-blank highway, public_transport "bus" or "bus_stop",
                // or bus "bus" then gives the bus icon, and everything else gets the generic icon.
                // For example, amenity "cafe" with tourism "hotel" gets the restaurant icon
                // because amenity is tested first.
                int i = "fuel".equals(amenity)
                        ? R.drawable.ic_search_fuel
                        : HomeFragment.isParking(amenity)
                                ? R.drawable.mdp_parking
                                : "pharmacy".equals(amenity)
                                        ? R.drawable.mdp_pharmacy
                                        : "hospital".equals(amenity)
                                                || "clinic".equals(amenity)
                                                || "doctors".equals(amenity)
                                                ? R.drawable.mdp_hospital
                                                : "restaurant".equals(amenity)
                                                                || "cafe".equals(amenity)
                                                                || "fast_food".equals(amenity)
                                                                || "bar".equals(amenity)
                                                                || "pub".equals(amenity)
                                                                || "food_court".equals(amenity)
                                                        ? R.drawable.mdp_restaurant
                                                        : !HomeFragment.isBlank(tourism) && HomeFragment.isLodging(tourism)
                                                                ? R.drawable.mdp_hotel
                                                                : !HomeFragment.isBlank(tourism)
                                                                        ? R.drawable.mdp_tourism
                                                                        : !HomeFragment.isBlank(shop)
                                                                                ? R.drawable.mdp_shop
                                                                                : !HomeFragment.isBlank(railway)
                                                                                        ? R.drawable.marker_rail
                                                                                        : (HomeFragment.isBlank(highway) && !"bus".equals(pt) && !"bus_stop".equals(pt) && !"bus".equals(bus))
                                                                                                ? R.drawable.mdp_poi
                                                                                                : R.drawable.marker_bus;
                String name = poi.getName();
                String subtitle = PoiSearch.subtitleFor(poi, latitude, longitude);
                // The payload joins categoryId (empty when null), osmId, lat, lon and name with
                // "|", e.g. "|42|48.1|11.5|Café". Null values other than categoryId appear as the
                // text "null", and a name containing "|" adds extra fields.
                searchResults.add(new SearchResult(name, subtitle, i, (poi.getCategoryId() != null ? Integer.toString(poi.getCategoryId()) : "") + "|" + poi.getOsmId() + "|" + poi.getLat() + "|" + poi.getLon() + "|" + poi.getName()));
            }
        }
        // This runs even for a null list, so the adapter is refreshed with whatever suggestions
        // are already held, paired with this query.
        fragment.suggestionAdapter.setResults(fragment.searchSuggestions, query);
        fragment.suggestionAdapter.notifyDataSetChanged();
    }
}
