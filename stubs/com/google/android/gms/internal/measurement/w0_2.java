package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stands in for one of Firebase Analytics' SDK calls (play-services-measurement, not served) under its
 * R8 name, a command: with no service bound nothing is sent.
 */
public final class w0_2 implements Runnable {
    public final H0_2 service;
    public final String origin;
    public final String name;
    public final Bundle params;

    public w0_2(H0_2 service, String origin, String name, Bundle params) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {

    }
}
