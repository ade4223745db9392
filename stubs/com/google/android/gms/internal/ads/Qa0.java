package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

/** Stands in for the Mobile Ads SDK's byte string output under its R8 name (the SDK is not served): {@code e} is the bytes written. */
public final class Qa0 extends ByteArrayOutputStream {
    public Ra0 e() {
        return new Ra0(toByteArray());
    }
}
