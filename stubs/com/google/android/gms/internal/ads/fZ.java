package com.google.android.gms.internal.ads;

/** Stands in for a Mobile Ads SDK helper under its R8 name (not served): x hands back what it reads from a source; plain. */
public final class fZ {
    private fZ() {
    }

    public static Object x(QZ source) {
        return source;
    }
}
