package R0;

/**
 * Stands in for Compose's AnnotatedString under its R8 name (b_3 = AnnotatedString.Range). Only dead merged branches (app.guides.ui.ArticleListConsumer kind 1, app.parser.ListPairMapper) name it.
 */
public class b_2 {
    public final java.util.List<?> annotations;
    public final String text;

    /** The annotations and text, as app.parser.ListPairMapper restores them. */
    public b_2(java.util.List<?> annotations, String text) {
        this.annotations = annotations;
        this.text = text;
    }

    public static class b_3<T> {
    }
}
