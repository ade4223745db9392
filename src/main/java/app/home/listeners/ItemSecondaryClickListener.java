/*
 * On click, takes the item at the stored adapter position and forwards it to the adapter
 * listener's onSecondaryClick.
 */
package app.home.listeners;

import android.view.View;

import prisavel.net.mapsv3_java.ui.home.PlaceAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSecondaryClickListener implements View.OnClickListener {
    public final PlaceAdapter adapter;
    public final int position;

    public ItemSecondaryClickListener(PlaceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The index is captured once, but getItem runs on each click; a null result throws from
        // the Intrinsics check before the cast.
        Object item = this.adapter.getItem(this.position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        PoiListItem stopItem = (PoiListItem) item;
        this.adapter.listener.onSecondaryClick(stopItem);
    }
}
