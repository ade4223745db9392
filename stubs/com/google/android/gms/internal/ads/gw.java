package com.google.android.gms.internal.ads;

/** Stands in for a Mobile Ads SDK show-extras holder under its R8 name (not served); plain. */
public class gw {
}
