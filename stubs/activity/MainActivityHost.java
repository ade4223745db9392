package activity;

/**
 * Stands in for androidx.appcompat.app.AppCompatActivity under MainActivity's base name:
 * actionBar() is getSupportActionBar() and navigateUpOrDeepLink() is onSupportNavigateUp(), which
 * MainActivity overrides. One class with j.e_2 and hosting.MainActivityHost.
 */
public class MainActivityHost extends hosting.MainActivityHost {

    public ActionBarController actionBar() {
        return t();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navigateUpOrDeepLink();
    }

    public boolean navigateUpOrDeepLink() {
        return super.onSupportNavigateUp();
    }
}
