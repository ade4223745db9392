/*
 * A comparator with two modes chosen at construction. Mode 0 orders HomeFragment.StopDistance by
 * ascending distance; any other value orders StopRouteInfo by route short name, then direction id,
 * then variant id.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                HomeFragment.StopDistance first = (HomeFragment.StopDistance) obj;
                HomeFragment.StopDistance second = (HomeFragment.StopDistance) obj2;
                return Float.compare(first.distance, second.distance);
            // Every non-zero mode lands here, so both arguments must be StopRouteInfo.
            default:
                StopRouteInfo info1 = (StopRouteInfo) obj;
                StopRouteInfo info2 = (StopRouteInfo) obj2;
                
                // 1. Compare routeShortName
                String name1 = info1.getRouteShortName() != null ? info1.getRouteShortName() : "";
                String name2 = info2.getRouteShortName() != null ? info2.getRouteShortName() : "";
                // The order is textual, not numeric: "10" sorts before "9". Case is ignored, and a
                // null name counts as empty, sorting before any non-empty name.
                int cmp = name1.compareToIgnoreCase(name2);
                if (cmp != 0) {
                    return cmp;
                }
                
                // 2. Compare directionId
                cmp = Integer.compare(info1.getDirectionId(), info2.getDirectionId());
                if (cmp != 0) {
                    return cmp;
                }
                
                // 3. Compare variantId
                String variant1 = info1.getVariantId() != null ? info1.getVariantId() : "";
                String variant2 = info2.getVariantId() != null ? info2.getVariantId() : "";
                // Ties on name and direction are broken by variant id, again case-insensitively
                // and with null treated as empty.
                return variant1.compareToIgnoreCase(variant2);
        }
    }
}
