package app.dashboard;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import runnables.ValueTask;
import tasks.SuccessListener;

/**
 * Success listener that receives a Long value and posts a ValueTask for
 * DashboardFragment on the UI thread, if the fragment has an activity.
 */
public final class TimeUpdateCallback implements SuccessListener {
    private final DashboardFragment fragment;

    public TimeUpdateCallback(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object value) {
        // A null value passes the cast unchanged and reaches the ValueTask.
        Long deltaTime = (Long) value;
        DashboardFragment frag = this.fragment;
        // A detached fragment drops the value, since requireActivity would throw.
        if (frag.getActivity() == null) return;
        frag.requireActivity().runOnUiThread(new ValueTask(1, frag, deltaTime));
    }
}
