package prisavel.net.mapsv3_java.ui.home;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import i3.k;

/** The result list's ad row: an ad that fails to load leaves no space behind. */
public final class NativeAdLoadedListener extends AdListener {
    public final PlaceAdapter.NativeAdViewHolder holder;

    public NativeAdLoadedListener(PlaceAdapter.NativeAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void b(k loadAdError) {
        holder.adView.setVisibility(View.GONE);
    }
}
