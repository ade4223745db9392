package z7;

import android.os.Handler;

/**
 * Stands in for kotlinx.coroutines' Android HandlerContext under its R8 name: its handler (A) is
 * private in the library. Only a dead merged branch of app.guides.ui.ArticleDetailsBinder names
 * it.
 */
public final class d_2 {
    public final Handler A;

    public d_2(Handler handler) {
        this.A = handler;
    }
}
