package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for Firebase Analytics' SDK instance (play-services-measurement, not served) under its R8
 * name: {@code b} runs a call on its own worker thread; {@code c} counts generated event ids. No
 * measurement service is bound, so nothing leaves the app.
 */
public final class H0_2 {
    public final ExecutorService a = Executors.newSingleThreadExecutor();
    public int c;

    public void b(Runnable call) {
        a.execute(call);
    }
}
