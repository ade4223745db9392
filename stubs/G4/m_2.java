package G4;

import android.view.MenuItem;
import com.google.android.material.navigation.NavigationBarView;

/** Stands in for com.google.android.material.navigation.NavigationBarView under its R8 name. */
public final class m_2 {
    private m_2() {
    }

    /** NavigationBarView.OnItemSelectedListener under its R8 name (onNavigationItemSelected renamed a). */
    public interface b_2 extends NavigationBarView.OnItemSelectedListener {
        boolean a(MenuItem item);

        @Override
        default boolean onNavigationItemSelected(MenuItem item) {
            return a(item);
        }
    }

    /**
     * NavigationBarView.OnItemReselectedListener under its R8 name; its implementer,
     * app.nav.RouteCallbacks, has the real method (its R8 name is lost).
     */
    public interface a_2 extends NavigationBarView.OnItemReselectedListener {
    }
}
