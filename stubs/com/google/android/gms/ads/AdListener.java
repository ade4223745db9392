package com.google.android.gms.ads;

/**
 * Stands in for Google Mobile Ads' AdListener under its real name (the ads SDK is not served); it
 * is i3.d_2, the stand-in under the R8 name, whose b is onAdFailedToLoad.
 */
public abstract class AdListener extends i3.d_2 {
}
