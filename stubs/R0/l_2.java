package R0;

import android.view.MenuItem;
import androidx.navigation.ui.NavigationUI;
import nav.NavigationController;

/**
 * Stands in for androidx.navigation.ui.NavigationUI under its R8 name: {@code l} is
 * onNavDestinationSelected, handed on with the controller behind MainActivity's NavigationController.
 */
public final class l_2 {
    private l_2() {
    }

    public static boolean l(MenuItem item, NavigationController navController) {
        return NavigationUI.onNavDestinationSelected(item, navController.controller);
    }
}
