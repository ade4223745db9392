/*
 * Background job that finds transit stops within 400 m of a point and, when the search context
 * asks for them, places within 250 m, then posts both lists to the main thread. Each search first
 * asks the POI DAO for a latitude/longitude box around the point. NearbyPoiUtils.filterNearby then
 * applies the exact distance test, sorts and trims. Results reach the ResultBinder through a
 * ResultDelivery; any exception instead posts ActionRunnable action 0, which delivers two empty
 * lists.
 */
package app.route.ui;

import app.route.ui.NearbyPoiUtils.NearbyPoiItem;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.os.Handler;

import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.poidatabase.PoiDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class NearbyQueryTask implements Runnable {
    public final double latitude;
    public final double longitude;
    public final PoiSearchContext searchContext;
    public final ResultBinder callback;

    public NearbyQueryTask(double latitude, double longitude, PoiSearchContext searchContext, ResultBinder callback) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.searchContext = searchContext;
        this.callback = callback;
    }

    public final void run() {
        double latitude = this.latitude;
        PoiSearchContext search = this.searchContext;
        Handler mainHandler = search.mainHandler;
        PoiDatabase database = search.database;
        ResultBinder callback = this.callback;
        try {
            // Example: at latitude 60° cos is 0.5, so the longitude half-width is 400 / 55500 ≈
            // 0.00721°, twice the latitude half-width. Near the poles cos approaches 0 and this
            // width grows without bound.
            double cos = Math.cos(Math.toRadians(latitude));
            // 400 m expressed in degrees of longitude (about 111 km per degree)
            double radius = 400.0 / (cos * 111000.0);
            // 400 m expressed in degrees of latitude
            double latitmin = latitude - 0.0036036036036036037;
            double latitmax = latitude + 0.0036036036036036037;
            double longitude = this.longitude;
            double longitomin = longitude - radius;
            double longitomax = longitude + radius;
            // The box is wider than the circle, so its corners, up to about 566 m away, are
            // removed by filterNearby's exact 400 m test.
            List filtered = NearbyPoiUtils.filterNearby(database.poiDao().getNearbyTransportPoisSync(latitmin, latitmax, longitomin, longitomax), latitude, longitude, 400.0);
            ArrayList transportItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            Iterator iterator = filtered.iterator();
            // Loops over the filtered pairs. Once they run out, the else branch builds the place
            // list, posts everything and returns, so the loop ends only there or through an
            // exception.
            while (true) {
                boolean hasNext = iterator.hasNext();
                Context appContext = search.context;
                if (hasNext) {
                    Pair pair = (Pair) iterator.next();
                    Poi poi = (Poi) pair.getFirst();
                    double distance = ((Number) pair.getSecond()).doubleValue();
                    String name = poi.getName();
                    if (name == null) {
                        name = "";
                    }
                    String typeLabel = NearbyPoiUtils.resolveTypeLabel(poi, appContext);
                    Double lat = poi.getLat();
                    Double lon = poi.getLon();
                    // filterNearby already kept only POIs with both coordinates, so falling back
                    // to the query point is only a guard. A missing name becomes an empty string.
                    transportItems.add(new NearbyPoiItem(name, typeLabel, distance, lat != null ? lat.doubleValue() : latitude, lon != null ? lon.doubleValue() : longitude));
                } else {
                    List placeItems;
                    if (search.includePlaces) {
                        // 250 m search box for places
                        double dLon2 = 250.0 / (Math.cos(Math.toRadians(latitude)) * 111000.0);
                        List<Poi> nearby2 = database.poiDao().getNearbyPlacesPoisSync(latitude - 0.0022522522522522522, latitude + 0.0022522522522522522, longitude - dLon2, longitude + dLon2);
                        List filtered2 = NearbyPoiUtils.filterNearby(nearby2, latitude, longitude, 250.0);
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered2, 10));
                        Iterator it = filtered2.iterator();
                        placeItems = arrayList;
                        while (it.hasNext()) {
                            Pair pair = (Pair) it.next();
                            Poi poi = (Poi) pair.getFirst();
                            double distance = ((Number) pair.getSecond()).doubleValue();
                            String name = poi.getName();
                            if (name == null) {
                                name = "";
                            }
                            String typeLabel = NearbyPoiUtils.resolveTypeLabel(poi, appContext);
                            Double lat2 = poi.getLat();
                            Double lon2 = poi.getLon();
                            arrayList.add(new NearbyPoiItem(name, typeLabel, distance, lat2 != null ? lat2.doubleValue() : latitude, lon2 != null ? lon2.doubleValue() : longitude));
                        }
                    } else {
                        // With places switched off, the callback still receives a list rather than
                        // null.
                        placeItems = CollectionsKt.emptyList();
                    }
                    mainHandler.post(new ResultDelivery(callback, transportItems, placeItems));
                    return;
                }
            }
        } catch (Exception e) {
            // Anything gathered so far is discarded, but the binder still runs on the main thread,
            // with empty results.
            mainHandler.post(new ActionRunnable(0, callback));
        }
    }
}
