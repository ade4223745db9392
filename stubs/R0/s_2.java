package R0;

/** Stands in for Compose's text Placeholder under its R8 name. Only a dead merged branch (kind 1) of app.guides.ui.ArticleListConsumer names it. */
public class s_2 {
}
