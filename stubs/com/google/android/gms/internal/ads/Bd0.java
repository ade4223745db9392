package com.google.android.gms.internal.ads;

/**
 * Stands in for the Mobile Ads SDK's image message under its R8 name (the SDK is not served):
 * {@code E} makes its builder; {@code G} sets the bytes, {@code F} the MIME type, {@code H} the kind.
 */
public final class Bd0 {
    public Ra0 bytes;
    public String mimeType;
    public int kind;

    public static ob0 E() {
        return new ob0(new Bd0());
    }

    public void G(Ra0 bytes) {
        this.bytes = bytes;
    }

    public void F(String mimeType) {
        this.mimeType = mimeType;
    }

    public void H(int kind) {
        this.kind = kind;
    }
}
