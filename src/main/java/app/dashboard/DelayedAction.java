package app.dashboard;

import animation.RouteAnimation;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import refresh.MapRefresher;

/**
 * Runnable whose action is selected by {@code kind}; {@code target} is the object it acts on.
 */
public final class DelayedAction implements Runnable {
    /** 0 = apply the dashboard's pending style, 1 = refresh the MapRefresher, otherwise start the route animation. */
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // target must match kind: DashboardFragment for 0, MapRefresher for 1, RouteAnimation
        // otherwise. A mismatch throws ClassCastException when run.
        switch (kind) {
            case 0: ((DashboardFragment) target).processPendingStyleApply(); break;
            case 1: MapRefresher.refresh((MapRefresher) target); break;
            default: ((RouteAnimation) target).animator.start(); break;
        }
    }
}
