package D1;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Stands in for androidx.navigation.Navigation (and the fragment's findNavController) under its R8
 * name: {@code i} finds the NavController of a view or fragment and gives a handle whose {@code l}
 * is NavController.navigate(int, Bundle, NavOptions).
 */
public final class e_2 {
    private final NavController controller;

    private e_2(NavController controller) {
        this.controller = controller;
    }

    public static e_2 i(View view) {
        return new e_2(Navigation.findNavController(view));
    }

    public static e_2 i(Fragment fragment) {
        return new e_2(NavHostFragment.findNavController(fragment));
    }

    public void l(int destinationId, Bundle args, NavOptions navOptions) {
        controller.navigate(destinationId, args, navOptions);
    }
}
