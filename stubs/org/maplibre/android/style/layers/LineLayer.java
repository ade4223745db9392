package org.maplibre.android.style.layers;

/**
 * Stand-in for MapLibre's LineLayer (org.maplibre.gl:android-sdk 11.8.0): see Layer. Its
 * properties are kept, not drawn.
 */
public class LineLayer extends Layer {
    public LineLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
