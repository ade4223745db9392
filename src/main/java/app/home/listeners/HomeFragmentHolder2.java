/*
 * Holds one HomeFragment reference, which MapSourceClearRunnable and MultiActionRunnable cast
 * their Object target to.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

public final class HomeFragmentHolder2 {
    public final HomeFragment fragment;

    public HomeFragmentHolder2(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
