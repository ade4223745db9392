package org.maplibre.android.style.layers;

/**
 * Stand-in for MapLibre's BackgroundLayer (org.maplibre.gl:android-sdk 11.8.0): see Layer. Its
 * properties are kept, not drawn.
 */
public class BackgroundLayer extends Layer {
    public BackgroundLayer(String layerId) {
        super(layerId, null);
    }
}
