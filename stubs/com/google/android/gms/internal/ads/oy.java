package com.google.android.gms.internal.ads;

/** Stands in for the Mobile Ads SDK's "ad could not be shown" exception under its R8 name (not served). */
public class oy extends Exception {
    public oy(Throwable cause) {
        super(cause);
    }
}
