package O8;

/**
 * Stands in for a maplibre-compose style expression type under its R8 name. Only dead merged
 * branches (app.guides.ui.ChipBuilder) name it here.
 */
public interface n_2 {
}
