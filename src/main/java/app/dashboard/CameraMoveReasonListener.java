package app.dashboard;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

/**
 * Camera-move listener: a move with reason 1 stops following the current
 * location. Other reasons change nothing.
 */
public final class CameraMoveReasonListener implements org.maplibre.android.maps.l_2.d_2 {
    private final DashboardFragment fragment;

    public CameraMoveReasonListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only reason 1 clears followingLocation; nothing here sets it back to true.
     */
    @Override
    public void b(int reason) {
        DashboardFragment frag = this.fragment;
        if (reason == 1) {
            frag.followingLocation = false;
        }
    }
}
