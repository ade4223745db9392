/*
 * Holds two callbacks over an owner whose type depends on the use. A window-insets listener casts
 * it to MainActivity, and a success handler for the location-settings check casts it to
 * DashboardFragment. Each cast fails with ClassCastException if the owner is of the other type.
 */
package app.nav;

import E1.k0_2;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dashboard.LocationSuccessListener;
import prisavel.net.mapsv3_java.MainActivity;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

public final class HostCallbacks implements E1.D_2, h4.f_2 {
    public final Object owner;

    public HostCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public k0_2 a(View view, k0_2 insets) {
        MainActivity activity = (MainActivity) this.owner;
        // The insets selected with mask 519 are stored on the activity before they are applied.
        // The incoming insets are returned unchanged, so they are not consumed here.
        activity.windowInsets = insets.a.i(519);
        activity.applyWindowInsets();
        return insets;
    }

    @Override
    public void g(Object response) {
        DashboardFragment fragment = (DashboardFragment) this.owner;
        Log.i("location-updates-sample", "All location settings are satisfied.");
        // Only continue while attached and with at least one location permission granted.
        if (fragment.getActivity() != null && fragment.isAdded() && (ContextCompat.checkSelfPermission(fragment.requireActivity(),
                "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
            // Registers a LocationSuccessListener for the fragment on the task from
            // locationClient.e(). The listener is tied to the activity, so it is dropped when the
            // activity stops.
            fragment.locationClient.e().addOnSuccessListener(fragment.requireActivity(), new LocationSuccessListener(fragment));
        }
    }
}
