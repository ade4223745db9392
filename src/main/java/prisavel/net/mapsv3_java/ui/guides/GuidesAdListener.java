/*
 * Sets the held guide ad row's adView to GONE when b is invoked; GuidesAdapter registers one
 * through builder.c on each ad bind.
 */
package prisavel.net.mapsv3_java.ui.guides;

import android.view.View;

import i3.k;

public final class GuidesAdListener extends i3.d_2 {
    public final GuidesAdapter.GuideAdViewHolder holder;

    public GuidesAdListener(GuidesAdapter.GuideAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void b(k loadAdError) {
        this.holder.adView.setVisibility(View.GONE);
    }
}
