package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stands in for one of Firebase Analytics' SDK calls (play-services-measurement, not served) under its
 * R8 name, a command: with no service bound nothing is sent.
 */
public final class f0_2 implements Runnable {
    public final H0_2 service;
    public final Bundle conditionalProperty;

    public f0_2(H0_2 service, Bundle conditionalProperty) {
        this.service = service;
        this.conditionalProperty = conditionalProperty;
    }

    @Override
    public void run() {

    }
}
