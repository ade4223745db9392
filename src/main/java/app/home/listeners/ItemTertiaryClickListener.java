/*
 * On click, forwards the item at the stored position, together with the adapter's current
 * location, to onTertiaryClick, but only when that location is set.
 */
package app.home.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import prisavel.net.mapsv3_java.ui.home.PlaceAdapter;

public final class ItemTertiaryClickListener implements View.OnClickListener {
    public final PlaceAdapter adapter;
    public final int position;

    public ItemTertiaryClickListener(PlaceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        geo.GeoPoint currentLocation = this.adapter.currentLocation;
        // The location is read at click time; while it is null the click is silently dropped and
        // the item is not even fetched.
        if (currentLocation != null) {
            Object item = this.adapter.getItem(this.position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            PoiListItem stopItem = (PoiListItem) item;
            this.adapter.listener.onTertiaryClick(stopItem, currentLocation);
        }
    }
}
