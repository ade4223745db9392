/*
 * Orders HomeFragment.StopDistance entries by ascending distance using Float.compare, so NaN sorts
 * after every number and -0.0 sorts before 0.0.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    @Override public int compare(Object obj, Object obj2) {
        HomeFragment.StopDistance first = (HomeFragment.StopDistance) obj;
        HomeFragment.StopDistance second = (HomeFragment.StopDistance) obj2;
        return Float.compare(first.distance, second.distance);
    }
}
