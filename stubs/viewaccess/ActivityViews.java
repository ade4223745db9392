package viewaccess;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import prisavel.net.mapsv3_java.R;

/**
 * Stands in for androidx.core.app.ActivityCompat.requireViewById as inlined for the nav host
 * (Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)).
 */
public final class ActivityViews {

    private ActivityViews() {
    }

    public static View requireNavHostView(Activity activity) {
        return ActivityCompat.requireViewById(activity, R.id.nav_host_fragment_activity_main);
    }
}
