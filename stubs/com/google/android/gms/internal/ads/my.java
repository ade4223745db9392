package com.google.android.gms.internal.ads;

/** Stands in for a Mobile Ads internal under its R8 name (the SDK is not served); plain: its state {@code f}, and {@code a(value)} does nothing. */
public class my {
    public int f;

    public void a(Integer value) {
    }
}
