/*
 * On click, passes the item at the stored adapter position, plus the StopRouteInfo given at
 * construction, to the adapter listener's onStopRouteClick.
 */
package app.home.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.ui.home.PlaceAdapter;

public final class StopRouteClickListener implements View.OnClickListener {
    public final PlaceAdapter adapter;
    public final int position;
    public final StopRouteInfo info;

    public StopRouteClickListener(PlaceAdapter adapter, int position, StopRouteInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // The route info is fixed when the listener is made, while the item is fetched at click
        // time from whatever the adapter holds at that index.
        Object item = this.adapter.getItem(this.position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        PoiListItem stopItem = (PoiListItem) item;
        this.adapter.listener.onStopRouteClick(stopItem, this.info);
    }
}
