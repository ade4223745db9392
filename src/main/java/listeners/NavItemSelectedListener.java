package listeners;

import android.view.MenuItem;

import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

import prisavel.net.mapsv3_java.MainActivity;
import prisavel.net.mapsv3_java.R;

/**
 * A tapped tab: the map tab pops back to the map, or goes there when that fails or another screen
 * is shown; the others go through NavigationUI. The same body is app.nav.NavigationMenuListener.a,
 * an R8-merged class whose other half (starting a route from a transit stop) waits for
 * HomeFragment; once it compiles, MainActivity can take it instead.
 */
public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {

    public final MainActivity activity;

    public NavItemSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.navigation_maps) {
            if (!activity.navController.popBackStack(R.id.navigation_maps, false)
                    || activity.navController.getCurrentDestination() == null
                    || activity.navController.getCurrentDestination().id != R.id.navigation_maps) {
                activity.navController.l(R.id.navigation_maps, null, null);
            }
            return true;
        }
        return NavigationUI.onNavDestinationSelected(item, activity.navController.controller);
    }
}
