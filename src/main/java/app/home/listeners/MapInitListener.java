/*
 * Forwards the map's initialization callback to HomeFragment.onMapInitialized, holding only the
 * fragment reference.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

public final class MapInitListener implements org.maplibre.android.maps.l_2.a_2 {
    public final HomeFragment fragment;

    public MapInitListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d() {
        fragment.onMapInitialized();
    }
}
