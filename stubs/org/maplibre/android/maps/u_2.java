package org.maplibre.android.maps;

/**
 * MapLibre's OnMapReadyCallback under its R8 name u_2: a(map) is onMapReady(map). The stand-in
 * map views make only l_2 maps.
 */
public interface u_2 extends OnMapReadyCallback {
    void a(l_2 map);

    @Override
    default void onMapReady(MapLibreMap map) {
        a((l_2) map);
    }
}
