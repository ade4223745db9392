/*
 * Keeps a reference to one dashboard fragment and calls its reload method on every click of the
 * view it is attached to.
 */
package app.dashboard;

import android.view.View;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

/** Click handler that calls the dashboard's reload. */
public final class ReloadClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public ReloadClickListener(DashboardFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.reload();
    }
}
