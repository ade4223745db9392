package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stands in for the Mobile Ads SDK's NativeAd implementation under its R8 name (the SDK is not
 * served): c is the ad's icon. The ads stand-in loads no ad, so nothing makes one.
 */
public abstract class Wk extends NativeAd {
    public Vk c;
}
