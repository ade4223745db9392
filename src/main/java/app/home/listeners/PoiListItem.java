/*
 * Value object for one row of a place list, holding an optional point of interest, an ad id, an
 * optional transit stop and that stop's routes. Equality and hashing compare exactly these four
 * fields and treat null as a valid value, so two items built from equal parts compare equal.
 */
package app.home.listeners;

import kotlin.collections.EmptyList;
import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.poidatabase.Poi;

import parking.CarPark;

import support.HashMath;

import util.HashCodes;

import java.util.List;
import java.util.Objects;

public final class PoiListItem {
    public final Poi poi;
    public final int adId;
    public final TransitStop transitStop;
    public final List<StopRouteInfo> transitRoutes;

    /**
     * The carPark argument is accepted but not stored, so it plays no part in equality, hashing or
     * the text form.
     */
    public PoiListItem(Poi poi, int adId, CarPark carPark, TransitStop transitStop, List transitRoutes) {
        this.poi = poi;
        this.adId = adId;
        this.transitStop = transitStop;
        this.transitRoutes = transitRoutes;
    }

    /**
     * Empty item: no poi and no stop, adId -1 and an empty route list, so transitRoutes is
     * non-null as hashCode requires.
     */
    public PoiListItem() {
        this(null, -1, null, null, EmptyList.INSTANCE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PoiListItem) {
                PoiListItem other = (PoiListItem) obj;
                if (Objects.equals(poi, other.poi) && adId == other.adId && Objects.equals(transitStop, other.transitStop) && Objects.equals(transitRoutes, other.transitRoutes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Poi poi = this.poi;
        // A null poi counts as 0, then a constant false and the adId are folded in before the stop
        // and route hashes; transitRoutes is dereferenced directly, so it must not be null.
        int hash = HashCodes.addBoolean((poi == null ? 0 : poi.hashCode()) * 31, 31, false);
        int result = (HashMath.addInt(this.adId, hash, 31) + 0) * 31;
        TransitStop transitStop = this.transitStop;
        result = (result + (transitStop != null ? transitStop.hashCode() : 0)) * 31;
        return this.transitRoutes.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Labels for fields that are not stored (pointOfInterest, way, isAd, carPark) are printed
        // with fixed null or false values.
        return "PoiListItem(pointOfInterest=null, way=null, poiSearch=" + this.poi + ", isAd=false, adId=" + this.adId + ", carPark=" + null + ", transitStop=" + this.transitStop + ", transitRoutes=" + this.transitRoutes + ")";
    }
}
