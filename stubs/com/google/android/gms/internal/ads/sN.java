package com.google.android.gms.internal.ads;

/** Stands in for the Mobile Ads SDK's adapter exception under its R8 name (not served). */
public class sN extends Exception {
    public sN(Throwable cause) {
        super(cause);
    }
}
