package app.layers;

import org.maplibre.android.style.layers.SymbolLayer;

/**
 * Stands in for the map composable library's (maplibre-compose) symbol layer, under another name
 * the tree's layer setters use; the same as builders.SymbolLayerBuilder. {@code properties.apply}
 * sets properties on the MapLibre layer.
 */
public class SymbolLayerBuilder extends builders.SymbolLayerBuilder {
    public final Properties properties;

    public SymbolLayerBuilder(SymbolLayer layer) {
        super(layer);
        this.properties = new Properties(layer);
    }

    /** The layer's property setter. */
    public static final class Properties {
        private final SymbolLayer layer;

        Properties(SymbolLayer layer) {
            this.layer = layer;
        }

        public void apply(org.maplibre.android.style.layers.PropertyValue<?>... values) {
            layer.setProperties(values);
        }
    }
}
