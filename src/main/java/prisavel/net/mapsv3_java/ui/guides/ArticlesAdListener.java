/*
 * Sets the held ad row's adView to GONE when b is invoked, so the row takes no space.
 * ArticlesAdapter registers one through builder.c on each ad bind.
 */
package prisavel.net.mapsv3_java.ui.guides;

import android.view.View;

import i3.k;

public final class ArticlesAdListener extends i3.d_2 {
    public final ArticlesAdapter.ArticlesAdViewHolder holder;

    public ArticlesAdListener(ArticlesAdapter.ArticlesAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void b(k loadAdError) {
        this.holder.adView.setVisibility(View.GONE);
    }
}
