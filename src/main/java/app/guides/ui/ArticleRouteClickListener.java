/*
 * Handles the route button of an article row by opening turn-by-turn navigation from the stored
 * location to the article. The destination point is read from the shared pinState holder at click
 * time, and the article comes from the adapter at the holder's current position. The start
 * location comes from the fragment's storageViewModel, and all three must be present or the click
 * does nothing.
 */
package app.guides.ui;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import navigation.Navigation;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.guides.ArticlesAdapter;
import prisavel.net.mapsv3_java.ui.guides.ArticlesFragment;
import prisavel.net.mapsv3_java.ui.guides.GuideItem;

import geo.GeoPoint;

import kotlin.jvm.internal.Ref;

/**
 * Routing click listener for article items.
 * Gets article from adapter to create turn-by-turn route using stored listener and parent view.
 */
public final class ArticleRouteClickListener implements View.OnClickListener {
    public final Ref.ObjectRef pinState;
    public final ArticlesAdapter.ArticleViewHolder holder;
    public final ArticlesAdapter adapter;

    public ArticleRouteClickListener(Ref.ObjectRef pinState, ArticlesAdapter.ArticleViewHolder holder, ArticlesAdapter adapter) {
        this.pinState = pinState;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        GeoPoint fp = (GeoPoint) this.pinState.element;
        if (fp == null) return;
        int position = holder.getAdapterPosition();
        // A position of -1 means the holder is not bound to an item right now, so the click is
        // ignored.
        if (position < 0) return;
        GuideItem item = adapter.getItem(position);
        if (item instanceof GuideItem.ArticleItem) {
            WikivoyageArticleEn article = ((GuideItem.ArticleItem) item).article;
            GeoPoint point = fp;
            ArticlesFragment frag = adapter.listener.fragment;
            // Access the storage ViewModel (may NPE if not initialized)
            android.location.Location last = frag.storageViewModel.location;
            // Without a stored location no route is started and no message is shown.
            if (last != null) {
                Bundle args = new Bundle();
                args.putBoolean("isForNavigation", true);
                // Flag to suppress outside-map warning when launching turn-by-turn from guides
                args.putBoolean("suppressOutsideMapAlert", true);
                // The start label is read from the fragment's string resources and the end label
                // is the article title; the coordinates come from the stored location and from
                // pinState.
                args.putString("start_text", frag.getString(R.string.current_location));
                args.putDouble("start_lat", last.getLatitude());
                args.putDouble("start_lon", last.getLongitude());
                args.putString("end_text", article.getTitle());
                args.putDouble("end_lat", point.getLatitude());
                args.putDouble("end_lon", point.getLongitude());
                Navigation.findNavController(adapter.listener.view).navigate(R.id.turnByTurnFragment, args, null);
            }
        }
    }
}
