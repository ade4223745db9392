/*
 * Passes each refresh event from a RefreshSource to the fragment's refresher, calling refresh()
 * once per event.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import refresh.RefreshSource;

public final class ViewRefreshCallback implements RefreshSource.Listener {
    public final HomeFragment fragment;

    public ViewRefreshCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresher.refresh();
    }
}
