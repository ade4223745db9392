package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import i3.e_2;

import p3.E1_2;
import p3.S0_2;

/**
 * Stands in for the Mobile Ads SDK's merged Runnable under its R8 name (the SDK is not served).
 * Kind 5 sends an ad loader's request from a background thread.
 */
public final class Ni implements Runnable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public Ni(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 5) {
            e_2 loader = (e_2) target;
            try {
                loader.b.u0(E1_2.a(loader.a, (S0_2) argument));
            } catch (RemoteException e) {
                t3.k.d("Failed to load ad.", e);
            }
        }
    }
}
