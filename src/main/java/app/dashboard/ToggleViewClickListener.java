package app.dashboard;

import prisavel.net.mapsv3_java.R;
import android.view.View;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

/**
 * Click listener that toggles the split-screen mode on the dashboard:
 *   - swaps the drawable on the split-view button
 *   - toggles the visibility of the secondary panel
 *   - flips the split-screen flag
 *   - notifies the fragment of the change
 */
public final class ToggleViewClickListener implements View.OnClickListener {
    private final DashboardFragment fragment;

    public ToggleViewClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DashboardFragment frag = this.fragment;
        // Icon and visibility are chosen from the value before the flip.
        if (frag.splitScreen) {
            frag.splitViewButton.setImageResource(R.drawable.ic_split_view);
            frag.secondaryPanel.setVisibility(View.GONE);
        } else {
            frag.splitViewButton.setImageResource(R.drawable.ic_split_view_close);
            frag.secondaryPanel.setVisibility(View.VISIBLE);
        }
        frag.splitScreen = !frag.splitScreen;
        // Called after the flip, so the fragment sees the new value.
        frag.onSplitScreenChanged();
    }
}
