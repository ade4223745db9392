package com.google.android.gms.internal.ads;

/** Stands in for the Mobile Ads SDK's immutable byte string under its R8 name (the SDK is not served): {@code z} is the empty one. */
public class Ra0 {
    public static final Pa0 z = new Pa0(new byte[0]);

    public final byte[] bytes;

    public Ra0(byte[] bytes) {
        this.bytes = bytes;
    }
}
