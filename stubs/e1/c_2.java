package e1;

/** Stands in for Compose's Density under its R8 name. Only a dead merged branch (kind 1) of app.guides.ui.ArticleListConsumer names it. */
public interface c_2 {
}
