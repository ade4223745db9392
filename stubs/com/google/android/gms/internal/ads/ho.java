package com.google.android.gms.internal.ads;

/** Stands in for a Mobile Ads internal under its R8 name (the SDK is not served): the {@link oo} it holds and whether its first step ran. */
public class ho {
    public oo O;
    public boolean P;
}
