package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

/**
 * Stands in for the Mobile Ads SDK's NativeAd.Image implementation under its R8 name (the SDK is
 * not served): c is the image's drawable.
 */
public class Vk {
    public Drawable c;
}
