package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plain stand-in for the Play services settings cache (Gservices) under its R8 name, as
 * app.style.ConfigLookup's lookup (a dead merged branch) reads it: {@code a} the provider's address,
 * {@code d} the stale flag, {@code e} to {@code i} the caches, {@code j} the cache generation,
 * {@code k} the key prefixes.
 */
public final class U1_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean d = new AtomicBoolean();
    public static HashMap<String, String> e;
    public static final HashMap<String, Boolean> f = new HashMap<>();
    public static final HashMap<String, Integer> g = new HashMap<>();
    public static final HashMap<String, Long> h = new HashMap<>();
    public static final HashMap<String, Float> i = new HashMap<>();
    public static Object j;
    public static final String[] k = new String[0];

    private U1_2() {
    }
}
