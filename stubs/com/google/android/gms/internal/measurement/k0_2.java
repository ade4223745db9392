package com.google.android.gms.internal.measurement;

/**
 * Stands in for one of Firebase Analytics' SDK calls (play-services-measurement, not served) under its
 * R8 name, a command: with no service bound nothing is sent.
 */
public final class k0_2 implements Runnable {
    public final H0_2 service;
    public final String adUnitId;

    public k0_2(H0_2 service, String adUnitId) {
        this.service = service;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {

    }
}
