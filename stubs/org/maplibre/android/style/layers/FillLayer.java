package org.maplibre.android.style.layers;

/**
 * Stand-in for MapLibre's FillLayer (org.maplibre.gl:android-sdk 11.8.0): see Layer. Its
 * properties are kept, not drawn.
 */
public class FillLayer extends Layer {
    public FillLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
