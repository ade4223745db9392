package com.google.android.gms.internal.ads;

/** Stands in for a Mobile Ads clearcut log entry under its R8 name (the SDK is not served): its payload, event code and logger. */
public final class Dc {
    public final byte[] a;
    public final int b;
    public final Ec c;

    public Dc(Ec c, byte[] a, int b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }
}
