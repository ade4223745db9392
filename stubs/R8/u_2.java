package R8;

import org.maplibre.android.style.layers.LineLayer;

/**
 * Stands in for the map composable library's (maplibre-compose) line layer under its R8 name
 * ({@code b} the MapLibre line layer), made with its id and source; the same as
 * app.layers.LineLayerBuilder and builders.LineLayerBuilder.
 */
public final class u_2 extends app.layers.LineLayerBuilder {
    public final LineLayer b;

    public u_2(String id, U8.d_2 source) {
        super(new LineLayer(id, source.id));
        this.b = delegate;
    }
}
