/*
 * Handles a tap on a guide list row by opening the guide view for that row's article. It takes the
 * item at the holder's current adapter position and ignores anything that is not an article item.
 * The article's getArticle() value is passed under the "article" key.
 */
package app.guides.ui;

import android.os.Bundle;
import android.view.View;

import bundle.BundleBuilder;

import navigation.Navigation;

import kotlin.Pair;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.guides.GuideItem;
import prisavel.net.mapsv3_java.ui.guides.GuidesAdapter;

/**
 * Click listener for article item views in GuidesAdapter.
 * Navigates to the guide view with the clicked article's name in a Bundle.
 */
public final class GuideArticleClickListener implements View.OnClickListener {
    public final GuidesAdapter adapter;
    public final GuidesAdapter.GuideViewHolder holder;

    public GuideArticleClickListener(GuidesAdapter adapter, GuidesAdapter.GuideViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = this.holder.getAdapterPosition();
        // -1 means the holder is not bound to an item right now, as during removal, so the tap is
        // ignored.
        if (position < 0) return;
        GuideItem item = this.adapter.getItem(position);
        if (item instanceof GuideItem.ArticleItem) {
            WikivoyageArticleEn article = ((GuideItem.ArticleItem) item).article;
            // The NavController is found from the listener's view, not from the clicked view v.
            View view = this.adapter.listener.view;

            Bundle bundle = BundleBuilder.build(new Pair<>("article", article.getArticle()));
            Navigation.findNavController(view).navigate(R.id.guideViewFragment, bundle, null);
        }
    }
}
