package navigation;

import android.view.View;
import androidx.navigation.NavController;

/** Stands in for androidx.navigation.Navigation under a renamed name; each member hands on to it. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** findNavController */
    public static NavController findController(View view) {
        return androidx.navigation.Navigation.findNavController(view);
    }
}
