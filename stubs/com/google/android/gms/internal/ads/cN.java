package com.google.android.gms.internal.ads;

/** Stands in for a Mobile Ads SDK ad callback under its R8 name (not served); plain. */
public class cN {
}
