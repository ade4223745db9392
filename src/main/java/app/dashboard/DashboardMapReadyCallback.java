package app.dashboard;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import org.maplibre.android.maps.MapView;

/**
 * Map-ready callback for DashboardFragment.
 *
 * Stores the map in the fragment, processes a pending navigation request if the
 * fragment can handle it, registers the click handler once, adds the camera
 * listeners and loads the map style with the given style string.
 */
public final class DashboardMapReadyCallback implements org.maplibre.android.maps.u_2 {
    private final DashboardFragment fragment;
    private final String mapStyle;

    public DashboardMapReadyCallback(DashboardFragment f, String s) {
        this.fragment = f;
        this.mapStyle = s;
    }

    @Override
    public void a(org.maplibre.android.maps.l_2 map) {
        DashboardFragment frag = this.fragment;
        String szMapStyle = this.mapStyle;

        // Stored first, because every step below and StyleLoadedCallback read frag.map.
        frag.map = map;
        // If the fragment cannot process the request yet, it is left pending; this method does not
        // clear it.
        if (frag.pendingNavRequest != null && frag.canProcessNavRequest()) {
            frag.processNavRequest(frag.pendingNavRequest);
        }
        // The flag keeps a repeated map-ready call from adding a second click handler. The move
        // and compass listeners below have no such guard.
        if (!frag.mapListenersRegistered) {
            org.maplibre.android.maps.l_2 mapRef = frag.map;
            MapLongClickHandler clickListener = new MapLongClickHandler(frag);
            mapRef.addOnMapLongClickListener(clickListener);
            frag.mapListenersRegistered = true;
        }
        org.maplibre.android.maps.l_2 map2 = frag.map;
        CameraMoveReasonListener moveListener = new CameraMoveReasonListener(frag);
        map2.e.d.add(moveListener);
        org.maplibre.android.maps.l_2 map3 = frag.map;
        CompassButtonUpdater compassUpdater = new CompassButtonUpdater(frag);
        map3.e.f.add(compassUpdater);
        org.maplibre.android.maps.l_2 map4 = frag.map;

        // The style string goes into the builder. StyleLoadedCallback runs once map4.k finishes
        // loading.
        org.maplibre.android.maps.w_2.a_2 styleBuilder = new org.maplibre.android.maps.w_2.a_2();
        styleBuilder.d = szMapStyle;
        StyleLoadedCallback styleCb = new StyleLoadedCallback(frag);
        map4.k(styleBuilder, styleCb);
    }
}
