package com.google.android.gms.internal.ads;

/**
 * Plain stand-in for a Mobile Ads loader under its R8 name: {@code f} its parts, whose {@code c} is
 * the handler; only app.style.ConfigLookup's dead callbacks read it.
 */
public final class tO {
    public final Parts f = new Parts();

    public static final class Parts {
        public final ix c = new ix();
    }
}
