/*
 * Shared state for nearby POI searches. It holds the database, an app context for labels, whether
 * places are searched, the host fragment holder, and a Handler on the main looper through which
 * NearbyQueryTask posts its results.
 */
package app.route.ui;

import app.home.listeners.HomeFragmentHolder2;
import app.home.listeners.StopMarkerUpdateTask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import prisavel.net.mapsv3_java.poidatabase.PoiDatabase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PoiSearchContext {
    public final PoiDatabase database;
    public final Context context;
    public final boolean includePlaces;
    public final HomeFragmentHolder2 hostFragmentRef;
    public final Handler mainHandler;

    public PoiSearchContext(PoiDatabase db, Context context, boolean includePlaces, HomeFragmentHolder2 hostFragmentRef) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(context, "context");
        this.database = db;
        this.context = context;
        this.includePlaces = includePlaces;
        this.hostFragmentRef = hostFragmentRef;
        // The handler is bound to the main looper explicitly, so this context can be built on any
        // thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void postResults(List<NearbyPoiUtils.NearbyPoiItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        HomeFragmentHolder2 holder = this.hostFragmentRef;

        // Nothing is posted before the map view exists or when the root view is null. Otherwise
        // StopMarkerUpdateTask action 1 runs on the root view's message queue with the items.
        if (holder.fragment.mapView == null) {
            return;
        }
        View view = holder.fragment.rootView;
        if (view != null) {
            view.post(new StopMarkerUpdateTask(1, holder, items));
        }
    }
}
