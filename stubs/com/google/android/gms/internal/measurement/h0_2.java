package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stands in for one of Firebase Analytics' SDK calls (play-services-measurement, not served) under its
 * R8 name, a query: with no service bound it answers at once with no value.
 */
public final class h0_2 implements Runnable {
    public final H0_2 service;
    public final String origin;
    public final String name;
    public final Q_2 future;

    public h0_2(H0_2 service, String origin, String name, Q_2 future) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.future = future;
    }

    @Override
    public void run() {
        future.a(new Bundle());
    }
}
