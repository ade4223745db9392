package app.dashboard;

import app.nav.NavAssetManager;
import app.nav.PostedTask;
import color.NumericTransform;
import color.TransferParameters;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;
import tasks.SuccessListener;

/**
 * Shared listener class:
 *   - as a success listener it receives a NavAssetManager.Asset and posts a
 *     PostedTask for DashboardFragment on the UI thread;
 *   - as a numeric transform it evaluates the inverse of the held
 *     TransferParameters curve.
 */
public final class TransitionCurveCallback implements SuccessListener, NumericTransform {
    private final Object target;

    public TransitionCurveCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        NavAssetManager.Asset asset = (NavAssetManager.Asset) result;
        DashboardFragment frag = (DashboardFragment) target;

        // A detached fragment drops the result, since requireActivity would throw.
        if (frag.getActivity() == null) return;
        frag.requireActivity().runOnUiThread(new PostedTask(1, frag, asset));
    }

    @Override
    public double apply(double input) {
        TransferParameters curve = (TransferParameters) target;

        double b = curve.b;
        double breakpoint = curve.e;
        double linearSlope = curve.d;

        // The breakpoint is compared after scaling by the slope. Example: with e = 0.5 and d = 2,
        // inputs below 1.0 take the linear branch, and with g = 0 an input of 0.6 gives 0.3.
        if (input >= breakpoint * linearSlope) {
            // power region
            return (Math.pow(input - curve.f, 1.0 / curve.a) - curve.c) / b;
        } else {
            // linear region
            return (input - curve.g) / linearSlope;
        }
    }
}
