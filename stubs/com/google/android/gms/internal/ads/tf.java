package com.google.android.gms.internal.ads;

/**
 * Stands in for the Mobile Ads SDK's client-side flags under their R8 name (the SDK is not served):
 * c, the "background loading enabled" flag, and k, the "rewarded ads load in the background" flag,
 * are off.
 */
public final class tf {
    public static final re c = new re(Boolean.FALSE);
    public static final re k = new re(Boolean.FALSE);

    private tf() {
    }
}
