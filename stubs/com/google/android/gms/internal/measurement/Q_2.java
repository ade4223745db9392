package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for Firebase Analytics' result receiver (play-services-measurement, not served) under its
 * R8 name: {@code a} delivers the answer, {@code q0} waits for it up to a timeout, {@code s0} reads the
 * value the answer holds under "r".
 */
public final class Q_2 {
    private final CountDownLatch answered = new CountDownLatch(1);
    private Bundle answer;

    public void a(Bundle bundle) {
        answer = bundle;
        answered.countDown();
    }

    public Bundle q0(long timeoutMillis) {
        try {
            answered.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
        return answer;
    }

    public static Object s0(Bundle bundle, Class type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return value == null ? null : type.cast(value);
    }
}
