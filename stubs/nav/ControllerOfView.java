package nav;

import android.view.View;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Navigation.findViewNavController's second lambda (Navigation.getViewNavController,
 * private there): the controller a nav host set on this view, or null.
 */
public final class ControllerOfView implements Function1<View, NavigationController> {

    public static final ControllerOfView INSTANCE = new ControllerOfView();

    private ControllerOfView() {
    }

    @Override
    public NavigationController invoke(View view) {
        Object tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag);
        if (tag instanceof WeakReference) {
            tag = ((WeakReference<?>) tag).get();
        }
        return tag instanceof NavController ? new NavigationController((NavController) tag) : null;
    }
}
