package B5;

/**
 * Stands in for the Runnable that kotlinx.coroutines' HandlerContext posts to resume a delayed
 * continuation, under its R8 name. Only a dead merged branch of
 * app.guides.ui.ArticleDetailsBinder names it.
 */
public interface x_2 extends Runnable {
}
