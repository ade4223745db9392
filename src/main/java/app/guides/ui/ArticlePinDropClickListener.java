/*
 * Handles a tap on an article row by opening the map screen with a pin for that article. The pin
 * position is read from the shared pinState holder at tap time, and the article comes from the
 * adapter at the holder's current position. The title and the coordinates are sent as navigation
 * arguments.
 */
package app.guides.ui;

import android.os.Bundle;
import android.view.View;

import navigation.Navigation;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.guides.ArticlesAdapter;
import prisavel.net.mapsv3_java.ui.guides.GuideItem;

import geo.GeoPoint;

import kotlin.jvm.internal.Ref;

/**
 * Click listener for article items that opens the map with a pin dropped at the article's GeoPoint.
 */
public final class ArticlePinDropClickListener implements View.OnClickListener {
    public final Ref.ObjectRef pinState;
    public final ArticlesAdapter.ArticleViewHolder holder;
    public final ArticlesAdapter adapter;

    public ArticlePinDropClickListener(Ref.ObjectRef pinState, ArticlesAdapter.ArticleViewHolder holder, ArticlesAdapter adapter) {
        this.pinState = pinState;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        GeoPoint fp = (GeoPoint) this.pinState.element;
        // A tap made before pinState is filled does nothing.
        if (fp == null) return;
        int position = holder.getAdapterPosition();
        // getAdapterPosition gives -1 while the holder has no bound position, for example during
        // removal, so such taps are dropped.
        if (position < 0) return;
        GuideItem item = adapter.getItem(position);
        if (item instanceof GuideItem.ArticleItem) {
            WikivoyageArticleEn article = ((GuideItem.ArticleItem) item).article;
            // The coordinates come from pinState, not from the article; only the title is taken
            // from the article.
            GeoPoint point = fp;
            Bundle args = new Bundle();
            // Flag to request pin drop flow
            args.putBoolean("isForPinDrop", true);
            // Flag to suppress outside-map warning when opening the pin drop from guides
            args.putBoolean("suppressOutsideMapAlert", true);
            args.putString("end_text", article.getTitle());
            args.putDouble("end_lat", point.getLatitude());
            args.putDouble("end_lon", point.getLongitude());
            Navigation.findNavController(adapter.listener.view).navigate(R.id.mapFragment, args, null);
        }
    }
}
