package o0;

/** Stands in for Compose's Color under its R8 name (h = Color.Unspecified). Only a dead merged branch (kind 1) of app.guides.ui.ArticleListConsumer names it. */
public final class C_2 {
    public static final long h = 16L;

    private C_2() {
    }
}
