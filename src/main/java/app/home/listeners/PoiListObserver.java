/*
 * Turns a POI query result into the home screen's list, map markers and sheet state. onChanged
 * filters each Poi by the chosen category and the two query strings. It appends a PoiListItem to
 * the caller's results list and a marker to the caller's markers list for each kept POI that has
 * coordinates. It then records the kept POIs on the fragment as the shown set, renders them if a
 * map style exists, submits the list to the adapter, and may start a background transit-route
 * task. A null or empty input shows the empty view instead.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.R;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;
import prisavel.net.mapsv3_java.ui.home.PlaceAdapter;

import geo.Bounds;
import geo.GeoPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Responds to the POI query: populates [PoiListItem]s, places map
 * markers per category and updates the result sheet.
 */
public final class PoiListObserver implements Observer {
    public final HomeFragment fragment;
    /**
     * Null means no category filter: every non-null POI with a name passes, and the shown category
     * is recorded as ALL.
     */
    public final PoiCategory category;
    /**
     * For TOURISM, RESTAURANT and AMENITY this is trimmed and lower-cased, so it must be non-null
     * for those categories; marker selection compares it raw and case-sensitively.
     */
    public final String query;
    /**
     * A second term accepted alongside query in the matching tests; the same non-null rule
     * applies.
     */
    public final String secondaryQuery;
    /**
     * A caller-owned list that receives one PoiListItem per kept POI and is submitted to the
     * adapter as is.
     */
    public final ArrayList results;
    /**
     * A caller-owned list that receives the markers built by fragment.createMarker.
     */
    public final ArrayList markers;
    public final PlaceAdapter adapter;
    /**
     * Passed unchanged to TransitStopRoutesTask.
     */
    public final Bounds listener;

    public PoiListObserver(
            HomeFragment fragment,
            PoiCategory category,
            String query,
            String secondaryQuery,
            ArrayList results,
            ArrayList markers,
            PlaceAdapter adapter,
            Bounds listener) {
        this.fragment = fragment;
        this.category = category;
        this.query = query;
        this.secondaryQuery = secondaryQuery;
        this.results = results;
        this.markers = markers;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override public void onChanged(Object obj) {
        ArrayList matchedPois;
        List list = (List) obj;
        HomeFragment fragment = this.fragment;
        // A null list skips this block and falls through to the no-results path at the end, just
        // as an empty list does.
        if (list != null) {
            fragment.getClass();
            if (list.size() > 0) {
                // Collects the raw Poi objects that end up listed; a copy of it becomes the
                // fragment's shown set.
                matchedPois = new ArrayList();
                // Hide the empty-results view
                fragment.emptyView.setVisibility(View.GONE);
                Iterator it = list.iterator();
                String query = this.query;
                String secondaryQuery = this.secondaryQuery;
                ArrayList results = this.results;
                PoiCategory category = this.category;
                while (it.hasNext()) {
                    boolean matches; // whether the POI fits the category

                    Poi poi = (Poi) it.next();

                    // The switch only decides whether the POI matches; the name, coordinate and
                    // marker checks come afterwards.
                    if (category != null) {
                        switch (category) {
                            // Compares trimmed, lower-cased values. Query "hotel" or secondary
                            // "hostel" accepts any lodging tag via isLodging; otherwise the tag
                            // must equal either term. For example, tourism " Museum " matches
                            // query "museum".
                            case TOURISM:
                                String tourism = poi != null ? poi.getTourism() : null;
                                if (poi == null || HomeFragment.isBlank(tourism)) {
                                    matches = false;
                                    break;
                                }
                                String tLower = tourism.trim().toLowerCase();
                                String qLower = query.trim().toLowerCase();
                                String sLower = secondaryQuery.trim().toLowerCase();
                                
                                if ("hotel".equals(qLower) || "hostel".equals(sLower)) {
                                    matches = HomeFragment.isLodging(tLower);
                                } else {
                                    matches = tLower.equals(qLower) || tLower.equals(sLower);
                                }
                                break;
                            // Any POI with a non-blank tourism tag passes, whatever the query.
                            case TOURISM_ONLY:
                                matches = poi != null && !HomeFragment.isBlank(poi.getTourism());
                                break;
                            // A query of "shop" in any case accepts every shop. Otherwise the
                            // trimmed shop tag must equal the query, ignoring case, so "Bakery "
                            // matches "bakery".
                            case SHOP:
                                if (poi != null && !HomeFragment.isBlank(poi.getShop())) {
                                    if ("shop".equalsIgnoreCase(query)) {
                                        matches = true;
                                    } else {
                                        matches = poi.getShop().trim().equalsIgnoreCase(query);
                                    }
                                } else {
                                    matches = false;
                                }
                                break;
                            // Any non-blank highway, public_transport or bus tag is enough to
                            // pass.
                            case HIGHWAY_ONLY:
                                matches = poi != null && (!HomeFragment.isBlank(poi.getHighway()) || !HomeFragment.isBlank(poi.getPublic_transport()) || !HomeFragment.isBlank(poi.getBus()));
                                break;
                            case RAILWAY_ONLY:
                                matches = poi != null && !HomeFragment.isBlank(poi.getRailway());
                                break;
                            // RESTAURANT and AMENITY share this test on the amenity tag. A
                            // "parking" term in either query switches to isParking so parking
                            // variants count; otherwise the tag needs exact equality with one of
                            // the trimmed, lower-cased terms.
                            case RESTAURANT:
                            case AMENITY:
                                String amenity = poi != null ? poi.getAmenity() : null;
                                if (poi == null || HomeFragment.isBlank(amenity)) {
                                    matches = false;
                                    break;
                                }
                                String aLower = amenity.trim().toLowerCase();
                                String qaLower = query.trim().toLowerCase();
                                String saLower = secondaryQuery.trim().toLowerCase();
                                
                                if ("parking".equals(qaLower) || "parking".equals(saLower)) {
                                    matches = HomeFragment.isParking(aLower);
                                } else {
                                    matches = aLower.equals(qaLower) || aLower.equals(saLower);
                                }
                                break;
                            // Categories without a case here accept every POI.
                            default:
                                matches = true;
                                break;
                        }
                    } else {
                        matches = true; // no category: every POI matches
                    }

                    // A POI is kept only if it matched, is non-null and has a name. An unnamed POI
                    // survives only when query is "parking" (any case) and its amenity passes
                    // isParking. The empty branch simply skips the POI.
                    if (!matches || (poi == null
                            || (HomeFragment.isBlank(poi.getName())
                                    && !("parking".equalsIgnoreCase(query)
                                            && HomeFragment.isParking(poi.getAmenity()))))) {

                    } else {
                        // POIs lacking either coordinate are dropped from both the list and the
                        // map, even if they matched.
                        if (poi.getLat() != null && poi.getLon() != null) {
                            PoiListItem item = new PoiListItem(poi, -1, null, null, new ArrayList());
                            results.add(item);
                            matchedPois.add(poi);
                            if (poi.getLat() != null && poi.getLon() != null) {
                                GeoPoint point = new GeoPoint(poi.getLat(), poi.getLon());
                                // The marker title falls back from the name to the localized
                                // parking label for parking amenities, and then to an empty
                                // string.
                                String title = !HomeFragment.isBlank(poi.getName())
                                        ? poi.getName()
                                        : (HomeFragment.isParking(poi.getAmenity())
                                                ? fragment.getString(R.string.dp_parking_space)
                                                : "");
                                String wid = poi.getWikidata();
                                PoiCategory pcat = PoiCategory.AMENITY;
                                // The first matching branch picks the marker type and icon, and a
                                // kept POI may get no marker at all, e.g. AMENITY with query
                                // "atm". These tests use the raw query with case-sensitive equals,
                                // unlike the matching above, so query "Fuel" lists fuel stations
                                // without adding markers.
                                if (category == pcat && query.equals("fuel")) {
                                    markers.add(
                                            fragment.createMarker(
                                                    "fuel",
                                                    title,
                                                    wid,
                                                    point,
                                                    R.drawable.mdp_fuel));
                                } else if (category == pcat && query.equals("parking")) {
                                    markers.add(
                                            fragment.createMarker(
                                                    "parking",
                                                    title,
                                                    wid,
                                                    point,
                                                    R.drawable.mdp_parking));
                                } else if (category == PoiCategory.RAILWAY_ONLY) {
                                    markers.add(
                                            fragment.createMarker(
                                                    "rail",
                                                    title,
                                                    wid,
                                                    point,
                                                    R.drawable.marker_rail));
                                } else if (category == PoiCategory.HIGHWAY_ONLY) {
                                    markers.add(
                                            fragment.createMarker(
                                                    "bus",
                                                    title,
                                                    wid,
                                                    point,
                                                    R.drawable.marker_bus));
                                } else {
                                    PoiCategory pcat_t = PoiCategory.TOURISM;
                                    // Hotel markers follow the same hotel/hostel rule as the
                                    // TOURISM match, but compare the raw strings.
                                    if (category == pcat_t
                                            && (query.equals("hotel")
                                                    || secondaryQuery.equals("hostel"))) {
                                        markers.add(
                                                fragment.createMarker(
                                                        "hotel",
                                                        title,
                                                        wid,
                                                        point,
                                                        R.drawable.mdp_hotel));
                                    } else if (category == PoiCategory.TOURISM_ONLY) {
                                        markers.add(
                                                fragment.createMarker(
                                                        "tourism",
                                                        title,
                                                        wid,
                                                        point,
                                                        R.drawable.mdp_tourism));
                                    } else if (category == pcat
                                            && (query.equals("hospital")
                                                    || secondaryQuery.equals("hospital"))) {
                                        markers.add(
                                                fragment.createMarker(
                                                        "hospital",
                                                        title,
                                                        wid,
                                                        point,
                                                        R.drawable.mdp_hospital));
                                    } else if (category == PoiCategory.SHOP
                                            && (query.equals("shop")
                                                    || secondaryQuery.equals("shop"))) {
                                        markers.add(
                                                fragment.createMarker(
                                                        "shop",
                                                        title,
                                                        wid,
                                                        point,
                                                        R.drawable.mdp_shop));
                                    } else if (category == PoiCategory.RESTAURANT
                                            && (query.equals("restaurant")
                                                    || secondaryQuery.equals("cafe"))) {
                                        markers.add(
                                                fragment.createMarker(
                                                        "restaurant",
                                                        title,
                                                        wid,
                                                        point,
                                                        R.drawable.mdp_restaurant));
                                    } else if (category == pcat
                                            && (query.equals("pharmacy")
                                                    || secondaryQuery.equals("pharmacy"))) {
                                        markers.add(
                                                fragment.createMarker(
                                                        "pharmacy",
                                                        title,
                                                        wid,
                                                        point,
                                                        R.drawable.mdp_pharmacy));
                                    } else if (category == pcat_t
                                            && (query.equals("attraction")
                                                    || secondaryQuery.equals("attraction"))) {
                                        markers.add(
                                                fragment.createMarker(
                                                        "attraction",
                                                        title,
                                                        wid,
                                                        point,
                                                        R.drawable.mdp_attraction));
                                    }
                                }
                            }
                        }
                    }
                }
                // The kept POIs are copied into the fragment's shown state, and these shown fields
                // are what renderPois receives.
                fragment.shownPois = new ArrayList(matchedPois);
                fragment.shownCategory = category != null ? category : PoiCategory.ALL;
                fragment.shownQuery = query;
                fragment.shownSecondaryQuery = secondaryQuery;
                matchedPois.size();
                // With no style loaded, only a warning is logged here; the markers list has still
                // been filled above.
                if (fragment.mapStyle == null) {
                    Log.w("MapLibre", "Style is null, POIs will be rendered when style loads");
                } else {
                    fragment.renderPois(
                            fragment.shownPois, fragment.shownCategory, fragment.shownQuery, fragment.shownSecondaryQuery);
                }
                PlaceAdapter placeAdapter = adapter;
                // Items are appended to results and never cleared here, so any entries it already
                // held are submitted too.
                placeAdapter.submitList(results);
                if (!results.isEmpty()) {
                    ArrayList resultsCopy = new ArrayList(results);
                    if (!resultsCopy.isEmpty()
                            && fragment.hasTransitData()
                            && fragment.transitRepository != null) {
                        Iterator it2 = resultsCopy.iterator();
                        while (it2.hasNext()) {
                            PoiListItem poiListItem = (PoiListItem) it2.next();
                            poiListItem.getClass();
                            // The loop only looks for a bus or rail stop. The first one found
                            // starts a single TransitStopRoutesTask covering the whole list, and
                            // break keeps it to one task per change. Without transit data or a
                            // repository, no task starts.
                            if (HomeFragment.isBusStop(poiListItem) || HomeFragment.isRailStop(poiListItem)) {
                                ArrayList taskItems = new ArrayList(resultsCopy);
                                app.home.listeners.TransitStopRoutesTask task = new app.home.listeners.TransitStopRoutesTask(
                                        fragment, listener, taskItems, placeAdapter);
                                fragment.backgroundExecutor.execute(task);
                                break;
                            }
                        }
                    }
                }
                // The sheet goes to PEEK only when nothing was kept and the empty view is not
                // visible (0 is View.VISIBLE). This branch has already hidden the empty view, so a
                // non-empty input that is entirely filtered out ends in PEEK unless results held
                // items from before. Otherwise it goes to CONTENT.
                boolean noResults = results.isEmpty();
                boolean emptyViewVisible = fragment.emptyView.getVisibility() == 0;
                if (noResults && !emptyViewVisible) {
                    fragment.setSheetState(
                            HomeFragment.SheetState.PEEK);
                } else {
                    fragment.setSheetState(
                            HomeFragment.SheetState.CONTENT);
                }
                return;
            }
        }
        // Reached for a null or empty list: the empty view is shown and the sheet set to CONTENT
        // before onNoResults runs.
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.setSheetState(HomeFragment.SheetState.CONTENT);
        fragment.onNoResults();
    }
}
