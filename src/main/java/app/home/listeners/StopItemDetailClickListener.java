/*
 * Click listener for one adapter position. On a tap it looks up the item there at click time,
 * casts it to PoiListItem, and passes it to the adapter listener's onDetailClick.
 */
package app.home.listeners;

import android.view.View;

import prisavel.net.mapsv3_java.ui.home.PlaceAdapter;

public final class StopItemDetailClickListener implements View.OnClickListener {
    public final int position;
    public final PlaceAdapter adapter;

    public StopItemDetailClickListener(PlaceAdapter placeAdapter, int itemPosition) {
        this.adapter = placeAdapter;
        this.position = itemPosition;
    }

    @Override
    public final void onClick(View view) {
        PlaceAdapter adapter = this.adapter;
        Object item = adapter.getItem(position);
        PoiListItem poiListItem = (PoiListItem) item;
        adapter.listener.onDetailClick(poiListItem);
    }
}
