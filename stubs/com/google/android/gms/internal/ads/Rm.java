package com.google.android.gms.internal.ads;

/**
 * Stands in for the Mobile Ads SDK's ad-inspector report under its R8 name (the SDK is not served):
 * {@code a} builds the report, {@code h} guards it. Nothing is sent.
 */
public final class Rm {
    public final ob0 a = new ob0(new Md0());
    public final Object h = new Object();
}
