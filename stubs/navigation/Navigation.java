package navigation;

import android.view.View;
import androidx.navigation.NavController;

/** Stands in for androidx.navigation.Navigation under a renamed name; each member hands on to it. */
public final class Navigation {
    private Navigation() {
    }

    public static NavController findNavController(View view) {
        return androidx.navigation.Navigation.findNavController(view);
    }
}
