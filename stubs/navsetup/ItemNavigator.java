package navsetup;

import android.view.MenuItem;

import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

import nav.NavigationController;

/**
 * Stands in for the item listener NavigationUI.setupWithNavController(NavigationBarView, ...) sets:
 * a tapped item goes to its destination through NavigationUI.onNavDestinationSelected.
 */
public final class ItemNavigator implements NavigationBarView.OnItemSelectedListener {

    private final NavigationController navController;

    public ItemNavigator(NavigationController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, navController.controller);
    }
}
