package R8;

import O8.n_2;

/**
 * Stands in for a maplibre-compose layer under its R8 name. Only a dead merged branch of
 * app.guides.ui.ChipBuilder names it: c(value, layer) gives the layer the value and returns Unit.
 */
public class s_2 {
    public n_2 value;

    public static Object c(n_2 value, s_2 layer) {
        layer.value = value;
        return kotlin.Unit.INSTANCE;
    }
}
