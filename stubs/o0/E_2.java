package o0;

/** Stands in for Compose's ColorProducer under its R8 name (a() = invoke). Only a dead merged branch (kind 1) of app.guides.ui.ArticleListConsumer names it. */
public interface E_2 {
    long a();
}
