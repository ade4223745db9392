package layouts;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The views of activity_main that MainActivity binds: the root, the container and the bottom bar. */
public final class MainActivityBinding {

    public final CoordinatorLayout root;

    public final ConstraintLayout container;

    public final BottomNavigationView navView;

    public MainActivityBinding(CoordinatorLayout root, ConstraintLayout container, BottomNavigationView navView) {
        this.root = root;
        this.container = container;
        this.navView = navView;
    }
}
