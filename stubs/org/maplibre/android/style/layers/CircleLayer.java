package org.maplibre.android.style.layers;

/**
 * Stand-in for MapLibre's CircleLayer (org.maplibre.gl:android-sdk 11.8.0): see Layer. Its
 * properties are kept, not drawn.
 */
public class CircleLayer extends Layer {
    public CircleLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
