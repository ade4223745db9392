/*
 * On a failed task, the exception is cast to StatusException, so it must be one. Only when its
 * status code is 6 is the resolution flow started from the fragment's activity; a
 * SendIntentException is swallowed, and any other code is ignored.
 */
package app.home.listeners;

import android.content.IntentSender;

import api.ResolvableException;
import api.StatusException;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import tasks.FailureListener;

public final class ResolutionFailureListener implements FailureListener {
    public final HomeFragment fragment;

    public ResolutionFailureListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onFailure(Exception exc) {
        if (((StatusException) exc).status.statusCode == 6) {
            try {
                ((ResolvableException) exc).startResolution(this.fragment.requireActivity());
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
