package com.google.android.gms.internal.ads;

/** Stands in for a Mobile Ads internal under its R8 name (the SDK is not served); plain: {@code a()} does nothing. */
public class eE {
    public void a() {
    }
}
