package j;

import android.content.Context;

import androidx.appcompat.app.ActionBar;

import activity.ActionBarController;

/**
 * Stands in for androidx.appcompat.app.WindowDecorActionBar under its R8 name: a = its context,
 * a() = hide, b = setTitle, c() = show. The same bar is activity.ActionBarController.
 */
public class x_2 extends ActionBarController {

    public final Context a;

    public x_2(ActionBar bar) {
        super(bar);
        this.a = context;
    }

    public void a() {
        hide();
    }

    public void b(CharSequence title) {
        setTitle(title);
    }

    public void c() {
        show();
    }
}
