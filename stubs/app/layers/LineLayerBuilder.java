package app.layers;

import org.maplibre.android.style.layers.LineLayer;

/**
 * Stands in for the map composable library's (maplibre-compose) line layer, under another name the
 * tree's layer setters use; the same as builders.LineLayerBuilder. {@code properties.apply} sets
 * properties on the MapLibre layer.
 */
public class LineLayerBuilder extends builders.LineLayerBuilder {
    public final Properties properties;

    public LineLayerBuilder(LineLayer layer) {
        super(layer);
        this.properties = new Properties(layer);
    }

    /** The layer's property setter. */
    public static final class Properties {
        private final LineLayer layer;

        Properties(LineLayer layer) {
            this.layer = layer;
        }

        public void apply(org.maplibre.android.style.layers.PropertyValue<?>... values) {
            layer.setProperties(values);
        }
    }
}
