package app.dashboard;

import android.location.Location;

import storage.MapViewportState;
import color.NumericTransform;
import color.TransferFunctions;
import color.TransferParameters;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;
import support.FragmentTask;
import tasks.SuccessListener;

/**
 * Shared listener class:
 *   - as a success listener it receives a Location for HomeFragment, stores it
 *     in the fragment and its viewport state, and posts a task on the UI thread;
 *   - as a numeric transform it evaluates the transfer function of the held
 *     TransferParameters.
 */
public final class HomeLocationCallback implements SuccessListener, NumericTransform {
    public final Object fragment;

    public HomeLocationCallback(Object fragment) {
        this.fragment = fragment;
    }

    /**
     * A null location is ignored: no field is changed and no task is posted.
     */
    @Override
    public void onSuccess(Object locationObj) {
        Location location = (Location) locationObj;
        HomeFragment frag = (HomeFragment) fragment;
        if (location != null) {
            frag.currentLocation = location;
            MapViewportState mv = frag.viewportState;
            // The viewport state may be absent; the fragment still keeps the location.
            if (mv != null) mv.location = location;
            // A detached fragment posts nothing, since requireActivity would throw.
            if (frag.getActivity() == null) return;
            frag.requireActivity().runOnUiThread(new FragmentTask(2, frag));
        }
    }

    /**
     * Works only when this instance was built with TransferParameters; otherwise the cast throws.
     */
    @Override
    public double apply(double d) {
        return TransferFunctions.evaluate((TransferParameters) fragment, d);
    }
}
