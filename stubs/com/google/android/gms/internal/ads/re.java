package com.google.android.gms.internal.ads;

/**
 * Stands in for a Mobile Ads SDK flag under its R8 name (the SDK is not served): c() is the flag's
 * value, which stays at its default.
 */
public class re {
    private final Object defaultValue;

    public re(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object c() {
        return defaultValue;
    }
}
