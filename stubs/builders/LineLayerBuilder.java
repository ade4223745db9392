package builders;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;

/**
 * Stands in for the map composable library's (maplibre-compose) line layer, under the name the
 * tree's layer setters use: {@code delegate} the MapLibre line layer, {@code build()} the same as a
 * Layer. R8.u_2 is the same under its R8 name.
 */
public class LineLayerBuilder extends R8.n_2 {
    public final LineLayer delegate;

    public LineLayerBuilder(LineLayer layer) {
        super(layer);
        this.delegate = layer;
    }

    public final Layer build() {
        return delegate;
    }
}
