package listeners;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import insets.InsetValues;

import prisavel.net.mapsv3_java.MainActivity;

/**
 * Keeps the system-bar insets on the activity and re-applies them. The same body is
 * app.nav.HostCallbacks.a, an R8-merged class whose other half (the route planner's location
 * check) waits for DashboardFragment; once it compiles, MainActivity can take it instead.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {

    public final MainActivity activity;

    public InsetsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        activity.windowInsets = InsetValues.of(insets.getInsets(WindowInsetsCompat.Type.systemBars()));
        activity.applyWindowInsets();
        return insets;
    }
}
