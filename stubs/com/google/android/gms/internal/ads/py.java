package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stands in for a Mobile Ads SDK rewarded-ad presenter interface under its R8 name (not served): b its callback, c shows the ad; plain. */
public interface py {
    cN b();

    void c(boolean immersive, Context context, gw extras) throws oy;
}
