package com.google.android.gms.internal.measurement;

/** Plain stand-in for a Play services measurement context holder under its R8 name ({@code a} the context). */
public final class c2_2 {
    public final android.content.Context a;

    public c2_2(android.content.Context context) {
        this.a = context;
    }
}
