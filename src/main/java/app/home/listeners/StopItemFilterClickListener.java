/*
 * Click listener for one adapter position. It forwards the item there, cast to PoiListItem,
 * together with the adapter's current location, to the listener's onFilterClick.
 */
package app.home.listeners;

import android.view.View;

import prisavel.net.mapsv3_java.ui.home.PlaceAdapter;
import geo.GeoPoint;

public final class StopItemFilterClickListener implements View.OnClickListener {
    public final int position;
    public final PlaceAdapter adapter;

    public StopItemFilterClickListener(PlaceAdapter placeAdapter, int itemPosition) {
        this.adapter = placeAdapter;
        this.position = itemPosition;
    }

    @Override
    public final void onClick(View view) {
        PlaceAdapter adapter = this.adapter;
        GeoPoint currentLocation = adapter.currentLocation;
        // With no current location the tap does nothing, and the item is not even read.
        if (currentLocation == null) {
            return;
        }
        Object item = adapter.getItem(position);
        PoiListItem poiListItem = (PoiListItem) item;
        adapter.listener.onFilterClick(poiListItem, currentLocation);
    }
}
