package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i3.e_2;
import i3.k;

import p3.S0_2;

/**
 * Stands in for the Mobile Ads SDK's rewarded interstitial loader under its R8 name (the SDK is not
 * served): {@code d} sends one request. No ad server is reached: every request is answered, on the
 * main thread, with a "no fill" error to the callback, so no rewarded ad is ever shown.
 */
public final class Nm {
    public final Context a;
    public final String b;

    public Nm(Context context, String adUnitId) {
        this.a = context;
        this.b = adUnitId;
    }

    public void d(S0_2 request, XC callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new k(e_2.ERROR_CODE_NO_FILL, "No ad to show.")));
    }
}
