package com.google.android.gms.internal.ads;

/** Stands in for a Mobile Ads SDK adapter wrapper under its R8 name (not served): b is the wrapped adapter; plain. */
public class xF {
    public Object b;
}
