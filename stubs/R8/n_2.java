package R8;

import org.maplibre.android.style.layers.Layer;

/**
 * Stands in for the map composable library's (maplibre-compose) layer, under its R8 name: the
 * MapLibre layer it wraps ({@code z}; {@code a()} its id, {@code b()} the layer, {@code c(visible)}
 * shows or hides it). The style's own layers are wrapped in it as they are; the layer kinds the app draws (R8.u_2 line, R8.z_2
 * symbol, R8.e_2 circle) extend it.
 */
public class n_2 {
    public final Layer z;
    /** The same layer as the library's base layer type, through which R8's code reaches {@code z}. */
    public final n_2 c;

    public n_2(Layer layer) {
        this.z = layer;
        this.c = this;
    }

    public final String a() {
        return z.getId();
    }

    public final Layer b() {
        return z;
    }

    /** Shows or hides the layer (its visibility layout property). */
    public final void c(boolean visible) {
        z.setProperties(new org.maplibre.android.style.layers.LayoutPropertyValue<>("visibility", visible ? "visible" : "none"));
    }
}
