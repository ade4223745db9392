/*
 * Opens the detail screen for an article row when it is tapped. The holder's current adapter
 * position picks the item from the adapter, and only article items react. Their title goes into a
 * bundle under "title", and navigation to the article details destination runs through the
 * fragment held by the adapter's listener.
 */
package app.guides.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.guides.ArticlesAdapter;
import prisavel.net.mapsv3_java.ui.guides.ArticlesFragment;
import prisavel.net.mapsv3_java.ui.guides.GuideItem;

public final class ArticleClickListener implements View.OnClickListener {
    public final ArticlesAdapter.ArticleViewHolder viewHolder;
    public final ArticlesAdapter adapter;

    public ArticleClickListener(ArticlesAdapter.ArticleViewHolder articleViewHolder, ArticlesAdapter articlesAdapter) {
        this.viewHolder = articleViewHolder;
        this.adapter = articlesAdapter;
    }

    @Override
    public final void onClick(View view) {
        // getAdapterPosition returns a negative value (RecyclerView.NO_POSITION) when the holder
        // is no longer bound to a row, so the click is dropped instead of reading the wrong item.
        int position = this.viewHolder.getAdapterPosition();
        if (position < 0) return;
        GuideItem item = this.adapter.getItem(position);
        // Separator rows and any other item types ignore the tap.
        if (item instanceof GuideItem.ArticleItem) {
            Pair[] pairs = new Pair[1];
            WikivoyageArticleEn article = ((GuideItem.ArticleItem) item).article;
            ArticlesFragment.Callbacks callbacks = this.adapter.listener;
            // Throws NullPointerException before any navigation if the adapter has no listener.
            callbacks.getClass();
            Intrinsics.checkNotNullParameter(article, "article");
            pairs[0] = new Pair<>("title", article.getTitle());
            Bundle bundle = BundleKt.bundleOf(pairs);
            NavHostFragment.findNavController(callbacks.fragment).navigate(R.id.articleDetailsFragment, bundle, null);
        }
    }
}
