package com.google.android.gms.internal.ads;

/** Stands in for a Mobile Ads internal under its R8 name (the SDK is not served); plain: its two steps do nothing. */
public class oo {
    public void k() {
    }

    public void f() {
    }
}
