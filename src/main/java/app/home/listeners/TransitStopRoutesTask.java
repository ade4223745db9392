/*
 * Enriches a list of PoiListItem rows with the transit routes that serve them. It fetches the
 * stops inside the given bounds once, matches each bus or rail item to one of them through
 * findStop, and attaches up to 24 routes to a new item. Routes per stop id are memoized in the
 * fragment's shared stopRoutesCache, so later runs skip the repository. The rebuilt list is posted
 * to the main thread via SubmitRoutesRunnable only if at least one item gained routes.
 */
package app.home.listeners;

import android.os.Handler;
import android.os.Looper;

import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;
import prisavel.net.mapsv3_java.ui.home.PlaceAdapter;
import geo.Bounds;
import geo.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class TransitStopRoutesTask implements Runnable {
    public final HomeFragment fragment;
    public final Bounds bounds;
    public final ArrayList items;
    public final PlaceAdapter adapter;

    public TransitStopRoutesTask(HomeFragment fragment, Bounds bounds, ArrayList items, PlaceAdapter adapter) {
        this.fragment = fragment;
        this.bounds = bounds;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        HomeFragment fragment = this.fragment;
        List stopsInBboxList = new ArrayList();
        Bounds bounds = this.bounds;
        ArrayList items = this.items;
        // Without a repository the candidate stop list stays empty, and findStop is given that
        // empty list.
        if (fragment.transitRepository != null) {
            // The limit grows with the list but never drops below 1200: 50 items give max(1200,
            // 600) = 1200, while 150 items give 1800.
            int boundedLimit = Math.max(1200, items.size() * 12);
            stopsInBboxList = fragment.transitRepository.getStopsInBbox(bounds.south, bounds.west, bounds.north, bounds.east, boundedLimit);
        }
        // nextItems keeps the input order and size, because every branch below adds each input
        // item exactly once, either unchanged or replaced; null rows are carried over as they are.
        ArrayList nextItems = new ArrayList(items.size());
        boolean changed = false;
        int itemCount = items.size();
        int index = 0;
        while (index < itemCount) {
            Object obj = items.get(index);
            index++;
            PoiListItem item = (PoiListItem) obj;
            if (item == null) {
                nextItems.add(item);
            } else {
                boolean isTransitQuery = HomeFragment.isBusStop(item);
                // addressQuery is true only for rail stops that are not bus stops, so an item that
                // is both is handled as a bus stop.
                boolean addressQuery = (isTransitQuery || !HomeFragment.isRailStop(item)) ? false : true;
                if (isTransitQuery || addressQuery) {
                    GeoPoint queryPoint = HomeFragment.getItemLocation(item);
                    if (queryPoint == null) {
                        nextItems.add(item);
                    } else {
                        TransitStop fallbackStop;
                        // Bus items are matched with the array {0} and rail items with {1, 2, 3},
                        // against the stops already fetched for the bounds.
                        if (isTransitQuery) {
                            fallbackStop = fragment.findStop(HomeFragment.getItemName(item), queryPoint, stopsInBboxList, new int[]{0});
                        } else {
                            fallbackStop = fragment.findStop(HomeFragment.getItemName(item), queryPoint, stopsInBboxList, new int[]{1, 2, 3});
                        }
                        if (fallbackStop == null) {
                            nextItems.add(item);
                        } else {
                            String stopId = fallbackStop.getStopId();
                            List<StopRouteInfo> routes = new ArrayList<>();
                            // A null or empty stop id leaves routes empty, so the item passes
                            // through unchanged.
                            if (stopId != null && !stopId.isEmpty()) {
                                ConcurrentHashMap stopRouteCache = fragment.stopRoutesCache;
                                List<StopRouteInfo> cachedRoutes = (List<StopRouteInfo>) stopRouteCache.get(stopId);
                                if (cachedRoutes != null) {
                                    routes = cachedRoutes;
                                } else if (fragment.hasTransitData() && fragment.transitRepository != null) {
                                    List<StopRouteInfo> fetchedRoutes = fragment.transitRepository.getRoutesForStop(stopId);
                                    LinkedHashMap routeMap = new LinkedHashMap();
                                    for (StopRouteInfo routeInfo : fetchedRoutes) {
                                        if (routeInfo != null) {
                                            String variantId = routeInfo.getVariantId();
                                            // Routes without a variant id are keyed by route id
                                            // and direction id; for example, route 7 in direction
                                            // 1 becomes 7_1. putIfAbsent keeps the first route per
                                            // key, and LinkedHashMap keeps fetch order until the
                                            // sort.
                                            if (variantId == null || variantId.isEmpty()) {
                                                variantId = routeInfo.getRouteId() + "_" + routeInfo.getDirectionId();
                                            }
                                            routeMap.putIfAbsent(variantId, routeInfo);
                                        }
                                    }
                                    ArrayList uniqueRoutes = new ArrayList(routeMap.values());
                                    uniqueRoutes.sort(new SortComparator(1));
                                    // The sorted list is wrapped as unmodifiable before it goes
                                    // into the shared cache. It is cached even when empty, so
                                    // later runs for this stop skip the repository.
                                    routes = Collections.unmodifiableList(uniqueRoutes);
                                    stopRouteCache.put(stopId, routes);
                                }
                            }
                            if (routes.isEmpty()) {
                                nextItems.add(item);
                            } else {
                                ArrayList<StopRouteInfo> routesCopy;
                                changed = true;
                                int maxRoutes = 24;
                                // At most 24 routes are copied into the new item; for example, 30
                                // cached routes yield the first 24 in sorted order. Copying also
                                // separates the item's list from the unmodifiable cache entry.
                                if (routes.size() > maxRoutes) {
                                    List<StopRouteInfo> subList = routes.subList(0, maxRoutes);
                                    routesCopy = new ArrayList<>(subList);
                                } else {
                                    routesCopy = new ArrayList<>(routes);
                                }
                                int adId = item.adId;
                                Poi poi = item.poi;
                                // The replacement keeps the original poi and adId, passes null as
                                // the third argument, and carries the matched stop and its route
                                // copy.
                                PoiListItem newItem = new PoiListItem(poi, adId, null, fallbackStop, routesCopy);
                                nextItems.add(newItem);
                            }
                        }
                    }
                } else {
                    nextItems.add(item);
                }
            }
        }
        // When no item gained routes, nothing is posted, so an unchanged list is never
        // resubmitted.
        if (!changed) {
            return;
        }
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        handler.post(new SubmitRoutesRunnable(fragment, this.adapter, nextItems));
    }
}
