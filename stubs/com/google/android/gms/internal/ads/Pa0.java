package com.google.android.gms.internal.ads;

/** Stands in for the Mobile Ads SDK's literal byte string under its R8 name (the SDK is not served). */
public final class Pa0 extends Ra0 {
    public Pa0(byte[] bytes) {
        super(bytes);
    }
}
