package R8;

import org.maplibre.android.style.layers.SymbolLayer;

/**
 * Stands in for the map composable library's (maplibre-compose) symbol layer under its R8 name
 * ({@code b} the MapLibre symbol layer), made with its id and source; the same as
 * app.layers.SymbolLayerBuilder and builders.SymbolLayerBuilder.
 */
public final class z_2 extends app.layers.SymbolLayerBuilder {
    public final SymbolLayer b;

    public z_2(String id, U8.d_2 source) {
        super(new SymbolLayer(id, source.id));
        this.b = delegate;
    }
}
