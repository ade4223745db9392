package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.Wk;

/**
 * Stands in for Google Mobile Ads' NativeAd (the ads SDK is not served) under the R8 member names
 * the adapters call: a() = destroy, b() = getBody, c() = getHeadline, f() = getCallToAction. The
 * ads stand-in loads no ad, so no NativeAd is ever made.
 */
public abstract class NativeAd {

    public abstract void a();

    /** destroy under its real name, as the map's result list calls it. */
    public void destroy() {
        a();
    }

    public abstract String b();

    public abstract String c();

    public abstract String f();

    /** OnNativeAdLoadedListener; b = onNativeAdLoaded. */
    public interface c_2 {
        void b(Wk ad);
    }
}
