/*
 * Implements three callbacks over one shared target. attachCompleter completes a
 * CallbackToFutureAdapter completer when a Deferred finishes. apply maps a value through an
 * RgbSpace's reverse function after clamping it. onFailure starts a settings resolution on the
 * fragment's activity for one failure status code.
 */
package app.home.listeners;

import android.content.IntentSender;

import adapters.CompletionForwarder;
import api.ResolvableException;
import api.StatusException;
import kotlinx.coroutines.Deferred;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;
import graphics.DoubleOperator;
import graphics.RgbSpace;
import kotlin.ranges.RangesKt;
import tasks.FailureListener;

/**
 * The shared target is cast to Deferred, RgbSpace or HomeFragment depending on the method
 * called.
 */
public final class LocationSettingsHandler implements FailureListener,
    CallbackToFutureAdapter.Resolver,
    DoubleOperator {
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Deferred deferred = (Deferred) this.target;
        // Completion of the Deferred, successful or not, is forwarded to the completer through
        // CompletionForwarder.
        deferred.invokeOnCompletion(new CompletionForwarder(completer, deferred));
        // CallbackToFutureAdapter uses this returned string only as a debug label for the future.
        return "Deferred.asListenableFuture";
    }

    @Override
    public double apply(double c) {
        RgbSpace space = (RgbSpace) this.target;
        // The input is clamped to [minValue, maxValue] before the reverse function runs, so
        // out-of-range values map like the nearest bound.
        return space.reverseFunction.apply(RangesKt.coerceIn(c, space.minValue, space.maxValue));
    }

    public final Object target;

    public LocationSettingsHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onFailure(Exception exception) {
        final HomeFragment fragment = (HomeFragment) this.target;
        // The exception must be a StatusException; any other type throws ClassCastException here.
        int statusCode = ((StatusException) exception).status.statusCode;

        // Only status code 6 leads to a resolution attempt; failures with any other code are
        // ignored.
        if (statusCode == 6) {
            try {
                // Ask the user to resolve the location settings problem.
                ((ResolvableException) exception).startResolution(fragment.requireActivity());
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error.
            }
        }
    }
}
