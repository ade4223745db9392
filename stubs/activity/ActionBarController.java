package activity;

import android.content.Context;

import androidx.appcompat.app.ActionBar;

/**
 * Stands in for androidx.appcompat.app.WindowDecorActionBar (its context field is package-private
 * there); each member hands on to the window's real action bar.
 */
public class ActionBarController {

    public final ActionBar bar;

    public final Context context;

    public ActionBarController(ActionBar bar) {
        this.bar = bar;
        this.context = bar.getThemedContext();
    }

    public void show() {
        bar.show();
    }

    public void hide() {
        bar.hide();
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
