package builders;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.SymbolLayer;

/**
 * Stands in for the map composable library's (maplibre-compose) symbol layer, under the name the
 * tree's layer setters use: {@code delegate} the MapLibre symbol layer, {@code build()} the same as
 * a Layer. app.layers.SymbolLayerBuilder and R8.z_2 are the same under other names.
 */
public class SymbolLayerBuilder extends R8.n_2 {
    public final SymbolLayer delegate;

    public SymbolLayerBuilder(SymbolLayer layer) {
        super(layer);
        this.delegate = layer;
    }

    public final Layer build() {
        return delegate;
    }
}
