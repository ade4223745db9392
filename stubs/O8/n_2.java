package O8;

/**
 * Stands in for the map composable library's style expression (its base type), under the name the
 * app's compiled code uses. {@code value} gives what the map stand-in's layer property takes: a
 * MapLibre expression or a plain value. (Dead merged branches of app.guides.ui.ChipBuilder also
 * name it.)
 */
public interface n_2 {
    Object value();
}
