package com.google.android.gms.internal.ads;

/**
 * Stands in for the Mobile Ads SDK's message builder under its R8 name (the SDK is not served):
 * {@code z} is the message being built, {@code j} readies it for a change, {@code m} builds it.
 */
public final class ob0 {
    public final Object z;

    public ob0(Object message) {
        this.z = message;
    }

    public void j() {
    }

    public Object m() {
        return z;
    }
}
