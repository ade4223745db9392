package listeners;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import prisavel.net.mapsv3_java.MainActivity;

/**
 * Tapping the tab already shown does nothing (without this listener the bar would select it
 * again). Its R8-merged twin app.nav.RouteCallbacks implements the interface but its method was
 * lost.
 */
public final class NavItemReselectedListener implements NavigationBarView.OnItemReselectedListener {

    public final MainActivity activity;

    public NavItemReselectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
    }
}
