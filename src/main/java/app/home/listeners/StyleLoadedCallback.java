/*
 * Wires a newly available map object into HomeFragment. The object is saved on the fragment as
 * mapLibreMap, and three listeners built from the fragment join the map's listener lists. When a
 * style string is given, a StyleLoadedListener is handed the center point and the map for the
 * style load.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.GeoPoint;

import org.maplibre.android.maps.MapView;

/**
 * Map callback: registers the fragment's map listeners and, when a style is given, loads it.
 */
public final class StyleLoadedCallback implements org.maplibre.android.maps.u_2 {
    public final HomeFragment fragment;
    public final String query;
    public final GeoPoint center;

    public StyleLoadedCallback(HomeFragment fragment, GeoPoint center, String query) {
        this.fragment = fragment;
        this.query = query;
        this.center = center;
    }

    @Override public void a(org.maplibre.android.maps.l_2 style) {
        fragment.mapLibreMap = style;
        style.b.d(false);

        MapGestureListener gestureListener = new MapGestureListener(fragment);
        org.maplibre.android.maps.c_2 chain = style.e;
        // The gesture, compass and init listeners are added on every call, with no registration
        // check.
        chain.d.add(gestureListener);

        CompassUpdateListener compassListener = new CompassUpdateListener(fragment);
        chain.f.add(compassListener);

        MapInitListener mapInitListener = new MapInitListener(fragment);
        chain.g.add(mapInitListener);

        // Register the POI click listener only once.
        if (!fragment.poiClickListenerRegistered) {
            MapClickListener poiClickListener = new MapClickListener(fragment);
            style.addOnMapClickListener(poiClickListener);
            fragment.poiClickListenerRegistered = true;
        }
        // A null query skips style loading entirely, but the listeners above are still registered.
        if (query != null) {
            org.maplibre.android.maps.w_2.a_2 options = new org.maplibre.android.maps.w_2.a_2();
            options.d = query;
            style.k(options, new StyleLoadedListener(fragment, center, style));
        }
    }
}
