package U0;

/** Stands in for Compose's FontFamily under its R8 name (a_2 = FontFamily.Resolver). Only a dead merged branch (kind 1) of app.guides.ui.ArticleListConsumer names it. */
public abstract class d_2 {

    public interface a_2 {
    }
}
