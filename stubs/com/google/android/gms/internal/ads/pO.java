package com.google.android.gms.internal.ads;

/** Plain stand-in for a Mobile Ads callback target under its R8 name; only app.style.ConfigLookup's dead callbacks name it. */
public final class pO {
}
