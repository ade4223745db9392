/*
 * Helpers that turn POI records into ranked nearby results. filterNearby measures the great-circle
 * distance from the user and keeps the closest POIs within a radius. resolveTypeLabel picks a
 * display label from the POI's tags, and formatLabel tidies raw tag values. NearbyPoiItem and
 * NearbyResults are the value types that NearbyQueryTask builds from these and hands to a
 * ResultBinder; both compare by their fields.
 */
package app.route.ui;

import prisavel.net.mapsv3_java.R;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import collections.ListUtils;

import android.content.Context;

import prisavel.net.mapsv3_java.poidatabase.Poi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import text.StringOps;

import kotlin.jvm.internal.Intrinsics;


import hashing.Hashing;

import app.dashboard.NavigationQueryFailureLogger;

public final class NearbyPoiUtils {
    /**
     * Replaces underscores with spaces and upper-cases the first character, so "bus_station"
     * becomes "Bus station". An empty string comes back unchanged.
     */
    public static String formatLabel(String raw) {
        String t = StringOps.replace(raw, '_', ' ');
        if (t.length() > 0) {
            char firstUpper = Character.toUpperCase(t.charAt(0));
            String rest = t.substring(1);
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            return firstUpper + rest;
        }
        return t;
    }

    /**
     * Returns Pair(Poi, distance in meters) entries, skipping POIs that lack either coordinate
     * before any math is done. Example: a POI 0.0036036° due north of the user gives dlat =
     * 6.289e-5 rad, so the distance is 6.371e6 × 6.289e-5 ≈ 400.7 m. That is just over a 400 m
     * radius, so the POI is dropped.
     */
    public static List filterNearby(List pois, double userLat, double userLon, double radiusMeters) {
        Intrinsics.checkNotNullParameter(pois, "pois");
        ArrayList withCoords = new ArrayList();
        for (Object obj : pois) {
            Poi poi = (Poi) obj;
            if (poi.getLat() != null && poi.getLon() != null) {
                withCoords.add(obj);
            }
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(withCoords, 10));
        ArrayList distanced = new ArrayList();

        // Haversine distance in meters, Earth radius 6371 km
        for (Object obj : withCoords) {
            Poi poi = (Poi) obj;
            Double poiLatStr = poi.getLat();
            Intrinsics.checkNotNull(poiLatStr);
            double dlat = Math.toRadians(poiLatStr - userLat);
            Double poiLatStr2 = poi.getLon();
            Intrinsics.checkNotNull(poiLatStr2);
            double dlon = Math.toRadians(poiLatStr2 - userLon);
            double lat1 = Math.toRadians(userLat);
            double lat2 = Math.toRadians(poiLatStr);
            double a = Math.pow(Math.sin(dlat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dlon / 2), 2);
            Double dist = Double.valueOf((Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * (2 * 6.371E06)));
            arrayList.add(new Pair(poi, dist));
        }
        for (Object obj : arrayList) {
            // The bound is inclusive, so a distance exactly equal to radiusMeters is kept.
            if (((Number) ((Pair) obj).getSecond()).doubleValue() <= radiusMeters) {
                distanced.add(obj);
            }
        }
        // The list is sorted nearest first, with ties keeping their input order because Kotlin's
        // sortedWith is stable. It is then passed to ListUtils.take with a count of 5.
        return ListUtils.take(5, CollectionsKt.sortedWith(distanced, new Comparator() {
            public final int compare(Object obj, Object obj2) {
                return Double.compare(((Number) ((Pair) obj).getSecond()).doubleValue(), ((Number) ((Pair) obj2).getSecond()).doubleValue());
            }
        }));
    }

    public static String resolveTypeLabel(Poi poi, Context context) {
        Intrinsics.checkNotNullParameter(poi, "poi");
        Intrinsics.checkNotNullParameter(context, "context");
        // Tags are tried in a fixed order, so a POI with railway "tram_stop" and highway
        // "bus_stop" is labelled "Tram stop". Only the bus stop case uses a localized string, and
        // a POI with none of these tags gets an empty label.
        if (poi.getRailway() != null) {
            return formatLabel(poi.getRailway());
        }
        if (Intrinsics.areEqual(poi.getHighway(), "bus_stop")) {
            String string = context.getString(R.string.transit_stop_type_bus);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        if (poi.getPublic_transport() != null) {
            return formatLabel(poi.getPublic_transport());
        }
        if (poi.getAmenity() != null) {
            return formatLabel(poi.getAmenity());
        }
        if (poi.getTourism() != null) {
            return formatLabel(poi.getTourism());
        }
        return "";
    }

    public static final class NearbyPoiItem {
        public final String name;
        public final String typeLabel;
        public final double distanceMeters;
        public final double lat;
        public final double lon;

        /**
         * Only typeLabel is null-checked; name is stored as given.
         */
        public NearbyPoiItem(String name, String typeLabel, double distanceMeters, double lat, double lon) {
            Intrinsics.checkNotNullParameter(typeLabel, "typeLabel");
            this.name = name;
            this.typeLabel = typeLabel;
            this.distanceMeters = distanceMeters;
            this.lat = lat;
            this.lon = lon;
        }

        /**
         * Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
         * which matches Double.hashCode.
         */
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NearbyPoiItem)) return false;
            NearbyPoiItem that = (NearbyPoiItem) other;
            if (!Intrinsics.areEqual(this.name, that.name)) return false;
            if (!Intrinsics.areEqual(this.typeLabel, that.typeLabel)) return false;
            if (Double.compare(this.distanceMeters, that.distanceMeters) != 0) return false;
            if (Double.compare(this.lat, that.lat) != 0) return false;
            return Double.compare(this.lon, that.lon) == 0;
        }

        /**
         * Chains the same five fields that equals compares, passing 31 as the multiplier to each
         * combine helper.
         */
        public final int hashCode() {
            int result = this.name.hashCode();
            result = result * 31;
            result = Hashing.combine(result, 31, this.typeLabel);
            result = NavigationQueryFailureLogger.combineHash(result, this.distanceMeters, 31);
            result = NavigationQueryFailureLogger.combineHash(result, this.lat, 31);
            result = result + Double.hashCode(this.lon);
            return result;
        }

        public final String toString() {
            return "NearbyPoiItem(name=" + this.name + ", typeLabel=" + this.typeLabel + ", distanceMeters=" + this.distanceMeters + ", lat=" + this.lat + ", lon=" + this.lon + ")";
        }
    }

    public static final class NearbyResults {
        public final List<NearbyPoiItem> transport;
        public final List<NearbyPoiItem> places;

        public NearbyResults() {
            this(0);
        }

        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NearbyResults)) return false;
            NearbyResults that = (NearbyResults) other;
            if (!Intrinsics.areEqual(this.transport, that.transport)) return false;
            if (!Intrinsics.areEqual(this.places, that.places)) return false;
            return true;
        }

        public final int hashCode() {
            int result = transport.hashCode() * 31;
            int result2 = result + places.hashCode();
            return result2;
        }

        public final String toString() {
            return "NearbyResults(transport=" + this.transport + ", places=" + this.places + ")";
        }

        /**
         * The int argument is ignored, and both lists are empty.
         */
        public NearbyResults(int i) {
            this(CollectionsKt.emptyList(), CollectionsKt.emptyList());
        }

        /**
         * Stores the given list references without copying them or checking them for null.
         */
        public NearbyResults(List<NearbyPoiItem> transport, List<NearbyPoiItem> places) {
            this.transport = transport;
            this.places = places;
        }
    }
}
