package j;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Stands in for androidx.appcompat.app.AppCompatActivity under its R8 name. t() is
 * getSupportActionBar(), handed out as a j.x_2 (the same bar as activity.ActionBarController).
 */
public class e_2 extends AppCompatActivity {

    private x_2 titleBar;

    /** The window's action bar, or null when the theme has none. */
    public x_2 t() {
        ActionBar bar = getSupportActionBar();
        if (bar == null) {
            return null;
        }
        if (titleBar == null || titleBar.bar != bar) {
            titleBar = new x_2(bar);
        }
        return titleBar;
    }
}
