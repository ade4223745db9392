package runnables;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

/**
 * A value to show on the main thread. Kind 1: the navigation pack's size (a Long) on the
 * planner's download button.
 */
public final class ValueTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ValueTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                DashboardFragment fragment = (DashboardFragment) target;
                fragment.downloadButton.setText(fragment.getString(R.string.nav_download_size, DashboardFragment.formatBytes((Long) value)));
                break;
            }
            default:
                break;
        }
    }
}
