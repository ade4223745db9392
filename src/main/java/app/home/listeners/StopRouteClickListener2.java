/*
 * Click listener for a place list row: it passes its PoiListItem to the adapter's listener through
 * onItemClicked. The position argument is accepted but not kept.
 */
package app.home.listeners;

import android.view.View;

import prisavel.net.mapsv3_java.ui.home.PlaceAdapter;

public final class StopRouteClickListener2 implements View.OnClickListener {
    public final PlaceAdapter adapter;
    public final PoiListItem item;

    public StopRouteClickListener2(PlaceAdapter adapter, int position, PoiListItem poiListItem) {
        this.adapter = adapter;
        this.item = poiListItem;
    }

    @Override
    public final void onClick(View view) {
        PlaceAdapter adapter = this.adapter;
        PoiListItem item = this.item;
        adapter.listener.onItemClicked(item);
    }
}
