package R0;

/** Stands in for Compose's MultiParagraph under its R8 name. Only a dead merged branch (kind 1) of app.guides.ui.ArticleListConsumer names it. */
public class j_2 {
}
