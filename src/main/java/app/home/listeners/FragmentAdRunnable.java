/*
 * When run, asks the stored HomeFragment to show the stored point and message, with an empty
 * string and null as the last two arguments.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

public final class FragmentAdRunnable implements Runnable {
    public final HomeFragment fragment;
    public final geo.GeoPoint placement;
    public final String message;

    public FragmentAdRunnable(HomeFragment fragment, geo.GeoPoint placement, String message) {
        this.fragment = fragment;
        this.placement = placement;
        this.message = message;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        // If the fragment is no longer added when this runs, nothing happens.
        if (homeFragment.isAdded()) {
            homeFragment.showLocation(this.placement, this.message, "", null);
        }
    }
}
