package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stands in for the Mobile Ads SDK's flag registry under its R8 name (the SDK is not served):
 * a(Context) would load the flags from the device; the stand-in keeps their defaults. tc is the
 * "load ads on a background thread" flag, off.
 */
public final class Ce {
    public static final re tc = new re(Boolean.FALSE);
    /** Keeps an overlay's first value (see maplibre.camera.MapLibreAdDelegate); off. */
    public static final re Jc = new re(Boolean.FALSE);

    private Ce() {
    }

    public static void a(Context context) {
    }
}
