package R8;

import org.maplibre.android.style.layers.CircleLayer;

/**
 * Stands in for the map composable library's (maplibre-compose) circle layer under its R8 name
 * ({@code b} the MapLibre circle layer), made with its id and source; the same as
 * app.layers.CircleLayerBuilder.
 */
public final class e_2 extends app.layers.CircleLayerBuilder {
    public final CircleLayer b;

    public e_2(String id, U8.d_2 source) {
        super(new CircleLayer(id, source.id));
        this.b = (CircleLayer) build();
    }
}
