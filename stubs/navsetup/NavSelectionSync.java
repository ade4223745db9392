package navsetup;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

import nav.NavigationController;

/**
 * Stands in for NavigationUI$setupWithNavController$9 (package-private there): on each destination
 * change the bar item whose id matches the destination or one of its parents is checked; once the
 * bar is gone the listener removes itself.
 */
public final class NavSelectionSync implements NavController.OnDestinationChangedListener {

    private final WeakReference<NavigationBarView> weakReference;

    private final NavigationController navController;

    public NavSelectionSync(WeakReference<NavigationBarView> weakReference, NavigationController navController) {
        this.weakReference = weakReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationBarView view = weakReference.get();
        if (view == null) {
            navController.controller.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            if (NavigationUI.matchDestination$navigation_ui_release(destination, item.getItemId())) {
                item.setChecked(true);
            }
        }
    }
}
