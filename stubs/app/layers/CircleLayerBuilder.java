package app.layers;

import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.Layer;

/**
 * Stands in for the map composable library's (maplibre-compose) circle layer, under the name the
 * tree's layer setters use: {@code build()} the MapLibre circle layer, {@code properties.apply} sets
 * its properties. R8.e_2 is the same under its R8 name.
 */
public class CircleLayerBuilder extends R8.n_2 {
    public final Properties properties;

    public CircleLayerBuilder(CircleLayer layer) {
        super(layer);
        this.properties = new Properties(layer);
    }

    public final Layer build() {
        return z;
    }

    /** The layer's property setter. */
    public static final class Properties {
        private final CircleLayer layer;

        Properties(CircleLayer layer) {
            this.layer = layer;
        }

        public void apply(org.maplibre.android.style.layers.PropertyValue<?>... values) {
            layer.setProperties(values);
        }
    }
}
