/*
 * Holds one final HomeFragment reference, fixed at construction, and has no behaviour of its own.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

public final class HomeFragmentHolder {
    public final HomeFragment fragment;

    public HomeFragmentHolder(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
