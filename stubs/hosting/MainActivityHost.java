package hosting;

import activity.ActionBarController;

/**
 * Stands in for androidx.appcompat.app.AppCompatActivity under the name the guide screens cast to;
 * getTitleBar() is getSupportActionBar(). One class with j.e_2 and activity.MainActivityHost.
 */
public class MainActivityHost extends j.e_2 {

    public ActionBarController getTitleBar() {
        return t();
    }
}
