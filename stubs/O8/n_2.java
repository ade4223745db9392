package O8;

/**
 * Stands in for the map composable library's style expression (its base type), under the name the
 * app's compiled code uses. {@code expression} gives the same expression as the tree's own
 * expression classes (app.expr) hold it; the map's layers resolve and convert that. (Dead merged
 * branches of app.guides.ui.ChipBuilder also name it.)
 */
public interface n_2 {
    app.expr.Expression<?> expression();
}
