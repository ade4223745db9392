package app.guides.ui;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.Vk;
import com.google.android.gms.internal.ads.Wk;

import prisavel.net.mapsv3_java.ui.guides.GuidesAdapter;

/**
 * Native ad loaded callback for guide native ads.
 * Binds ad data to the corresponding views in adView of holder.
 */
public final class GuideNativeAdBinder implements NativeAd.c_2 {
    public final GuidesAdapter adapter;
    public final GuidesAdapter.GuideAdViewHolder holder;

    public GuideNativeAdBinder(GuidesAdapter adapter, GuidesAdapter.GuideAdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void b(Wk ad) {
        // The ad is recorded on the adapter first, so it stays listed even if binding below
        // throws.
        this.adapter.loadedAds.add(ad);
        // Bind ad assets
        GuidesAdapter.GuideAdViewHolder vh = this.holder;
        vh.adView.setMediaView(vh.mediaView);
        vh.adView.setHeadlineView(vh.headlineView);
        vh.adView.setBodyView(vh.bodyView);
        vh.adView.setIconView(vh.iconView);
        vh.adView.setCallToActionView(vh.callToActionView);
        vh.headlineView.setText(ad.c());
        vh.bodyView.setText(ad.b());
        Vk icon = ad.c;
        if (icon != null) {
            if (icon.c != null) {
                vh.iconView.setImageDrawable(icon.c);
            }
        }
        // The view is shown only when the icon has a drawable, so a reused holder never shows
        // an image it already held.
        vh.iconView.setVisibility(icon != null && icon.c != null ? View.VISIBLE : View.GONE);
        String cta = ad.f();
        // Null or empty text hides the button; both branches set visibility because the holder is
        // reused.
        if (cta != null && cta.length() != 0) {
            vh.callToActionView.setText(cta);
            vh.callToActionView.setVisibility(View.VISIBLE);
        } else {
            vh.callToActionView.setVisibility(View.GONE);
        }
        vh.adView.setNativeAd(ad);
        vh.adView.setVisibility(View.VISIBLE);
    }
}
