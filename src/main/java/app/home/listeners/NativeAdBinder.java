/*
 * Binds a loaded native ad into a PlaceAdapter view holder: it records the ad in the adapter's
 * nativeAds, registers the holder's asset views on the NativeAdView, fills the text, icon and
 * call-to-action views, then attaches the ad and makes the view visible.
 */
package app.home.listeners;

import android.view.View;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Vk;
import com.google.android.gms.internal.ads.Wk;

import prisavel.net.mapsv3_java.ui.home.PlaceAdapter;

public final class NativeAdBinder implements NativeAd.c_2 {
    public final PlaceAdapter adapter;
    public final PlaceAdapter.NativeAdViewHolder holder;

    public NativeAdBinder(PlaceAdapter adapter, PlaceAdapter.NativeAdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void b(Wk nativeAd) {
        // Every call appends, so the adapter's list grows by one for each ad bound through this
        // callback.
        this.adapter.nativeAds.add(nativeAd);
        PlaceAdapter.NativeAdViewHolder holder = this.holder;
        NativeAdView adView = holder.adView;
        adView.setHeadlineView(holder.headlineView);
        adView.setBodyView(holder.bodyView);
        adView.setIconView(holder.iconView);
        adView.setCallToActionView(holder.callToActionView);
        adView.setMediaView(holder.mediaView);
        holder.headlineView.setText(nativeAd.c());
        holder.bodyView.setText(nativeAd.b());
        // The icon drawable is set only when both the image object and its drawable exist.
        Vk image = nativeAd.c;
        if (image != null) {
            Drawable drawable = image.c;
            if (drawable != null) {
                holder.iconView.setImageDrawable(drawable);
            }
        }
        // Visibility depends only on the image object: 8 is View.GONE and 0 is View.VISIBLE, so a
        // non-null image with a null drawable still shows the icon view without a new drawable.
        holder.iconView.setVisibility(image == null ? 8 : 0);
        String callToAction = nativeAd.f();
        if (callToAction != null && callToAction.length() != 0) {
            holder.callToActionView.setText(callToAction);
            holder.callToActionView.setVisibility(View.VISIBLE);
        } else {
            holder.callToActionView.setVisibility(View.GONE);
        }
        // setNativeAd comes after every asset view is registered and filled, the order Google
        // Mobile Ads expects.
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
    }
}
