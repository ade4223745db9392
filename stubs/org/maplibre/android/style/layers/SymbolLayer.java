package org.maplibre.android.style.layers;

/**
 * Stand-in for MapLibre's SymbolLayer (org.maplibre.gl:android-sdk 11.8.0): see Layer. Its
 * properties are kept, not drawn.
 */
public class SymbolLayer extends Layer {
    public SymbolLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
