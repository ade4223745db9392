package R0;

/**
 * Stands in for Compose's AnnotatedString under its R8 name (b_3 = AnnotatedString.Range). Only a dead merged branch (kind 1) of app.guides.ui.ArticleListConsumer names it.
 */
public class b_2 {

    public static class b_3<T> {
    }
}
