package com.google.android.gms.internal.ads;

/**
 * Plain stand-in for a Mobile Ads future callback under its R8 name ({@code g} on success, {@code j}
 * on failure); app.style.ConfigLookup, an R8-merged holder, implements it, and nothing calls it.
 */
public interface A10 {
    void g(Object data);

    void j(Throwable error);
}
