package com.google.android.gms.internal.ads;

/** Stands in for a Mobile Ads SDK overlay event under its R8 name (not served): a is its code, b its value; plain. */
public final class qX {
    public final int a;
    public final String b;

    public qX(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
