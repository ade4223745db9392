package navsetup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;

import appbar.TopLevelConfiguration;

/**
 * Stands in for androidx.navigation.ui.ActionBarOnDestinationChangedListener (what
 * NavigationUI.setupActionBarWithNavController registers): the bar's title and Up arrow follow
 * the destination. Hands on to the real listener.
 */
public final class ActionBarUpdater implements NavController.OnDestinationChangedListener {

    private final ActionBarOnDestinationChangedListener listener;

    public ActionBarUpdater(AppCompatActivity activity, TopLevelConfiguration configuration) {
        this.listener = new ActionBarOnDestinationChangedListener(activity, configuration.configuration);
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        listener.onDestinationChanged(controller, destination, arguments);
    }
}
