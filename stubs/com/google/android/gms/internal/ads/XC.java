package com.google.android.gms.internal.ads;

import i3.k;

/**
 * Stands in for Google Mobile Ads' rewarded interstitial load callback under its R8 name (the ads SDK
 * is not served): b = onAdFailedToLoad.
 */
public abstract class XC {
    public void b(k loadAdError) {
    }
}
