package com.google.android.gms.internal.ads;

/** Stands in for a Mobile Ads SDK supplier interface under its R8 name (not served): a gives an ad request; plain. */
public interface o10 {
    g5.b_2 a();
}
