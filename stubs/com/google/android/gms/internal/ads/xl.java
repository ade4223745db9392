package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stands in for the Mobile Ads SDK's error reporter under its R8 name (the SDK is not served):
 * {@code a(tag, error)} writes the error to the device log; nothing is sent.
 */
public final class xl {
    private static final xl INSTANCE = new xl();

    private xl() {
    }

    public static xl c(Context context) {
        return INSTANCE;
    }

    public void a(String tag, Throwable error) {
        Log.w("Ads", tag, error);
    }
}
