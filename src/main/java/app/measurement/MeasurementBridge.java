/*
 * Adapts the A1_2 interface onto the held H0_2. Each call wraps its arguments, together with the
 * service, in a task object and passes it to service.b. The five void methods return right after
 * that hand-off. Each value-returning method also creates a Q_2 holder, hands it over inside the
 * task, then reads a BaseBundle back through q0 with a per-method number. Most of them convert
 * that bundle with Q_2.s0, while c walks the bundle itself. On a null result, a returns an empty
 * list, c an empty map, b a locally generated long and s the value 25, while the four string
 * getters return the null as is.
 */
package app.measurement;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.H0_2;
import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.w0_2;

import app.tracking.A1_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementBridge implements A1_2 {

    /**
     * The one collaborator; every method reads it once into a local and passes that same reference
     * into the task it builds.
     */
    public final H0_2 service;

    /**
     * There is no null check, so a null service fails with a NullPointerException at the latest
     * when a method calls b on it.
     */
    public MeasurementBridge(H0_2 service) {
        this.service = service;
    }

    @Override
    public final List a(String first, String second) {
        H0_2 measurementService = this.service;
        // A fresh holder per call; the task receives the same instance that q0 is later called on.
        Q_2 resultFuture = new Q_2();
        measurementService.b(new h0_2(measurementService, first, second, resultFuture));
        // q0 gets 5000 here, the same as in c and ten times the 500 most getters pass; the cast
        // result may be null.
        List list = (List) Q_2.s0(resultFuture.q0(5000L), List.class);
        // A null becomes the shared immutable Collections.EMPTY_LIST, so callers never get null
        // here but cannot add to that empty result.
        return list == null ? Collections.EMPTY_LIST : list;
    }

    @Override
    public final void a0(String value) {
        H0_2 measurementService = this.service;
        // Returns right after b; no holder is created, so nothing flows back from the task to this
        // caller.
        measurementService.b(new l0_2(measurementService, value));
    }

    @Override
    public final long b() {
        H0_2 measurementService = this.service;
        Q_2 resultFuture = new Q_2();
        measurementService.b(new p0_2(measurementService, resultFuture));
        // Only 500 is passed here, and a null from s0 drops to the local fallback below.
        Long result = (Long) Q_2.s0(resultFuture.q0(500L), Long.class);
        // The fallback adds a pre-incremented counter c from the service to one long drawn from a
        // Random seeded with nanoTime XOR currentTimeMillis. Example: nextLong 1000 with c at 4
        // gives 1005 and leaves c at 5. The long sum wraps silently on overflow.
        if (result == null) {
            // No answer from the service: build a local id instead.
            return new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + (++measurementService.c);
        }
        return result;
    }

    @Override
    public final Map c(String first, String second, boolean flag) {
        H0_2 measurementService = this.service;
        Q_2 resultFuture = new Q_2();
        measurementService.b(new s0_2(measurementService, first, second, flag, resultFuture));
        // The raw bundle is read here instead of going through s0.
        BaseBundle baseBundle = resultFuture.q0(5000L);
        // A null or zero-size bundle gives the immutable Collections.EMPTY_MAP; otherwise a
        // HashMap sized to the bundle is filled.
        if (baseBundle != null && baseBundle.size() != 0) {
            HashMap hashMap = new HashMap(baseBundle.size());
            for (String key : baseBundle.keySet()) {
                Object obj = baseBundle.get(key);
                // Only Double, Long and String values are copied, and any other type, Integer or
                // Boolean included, is dropped silently. Example: {a=1L, b=true, c="x"} gives
                // {a=1, c=x}.
                if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                    hashMap.put(key, obj);
                }
            }
            return hashMap;
        }
        return Collections.EMPTY_MAP;
    }

    @Override
    public final void d(Bundle bundle) {
        H0_2 measurementService = this.service;
        // Like a0, e, f and i, this only builds the task and hands it to b, passing the Bundle
        // reference into the task as given.
        measurementService.b(new f0_2(measurementService, bundle));
    }

    @Override
    public final void e(String first, String second, Bundle bundle) {
        H0_2 measurementService = this.service;
        measurementService.b(new w0_2(measurementService, first, second, bundle));
    }

    @Override
    public final void f(String value) {
        H0_2 measurementService = this.service;
        measurementService.b(new k0_2(measurementService, value));
    }

    @Override
    public final String g() {
        H0_2 measurementService = this.service;
        Q_2 resultFuture = new Q_2();
        measurementService.b(new o0_2(measurementService, resultFuture));
        // 50 is the smallest number passed to q0 in this class, and there is no fallback: whatever
        // s0 returns, null included, reaches the caller.
        return (String) Q_2.s0(resultFuture.q0(50L), String.class);
    }

    @Override
    public final String h() {
        H0_2 measurementService = this.service;
        Q_2 resultFuture = new Q_2();
        measurementService.b(new q0_2(measurementService, resultFuture));
        return (String) Q_2.s0(resultFuture.q0(500L), String.class);
    }

    @Override
    public final void i(String first, String second, Bundle bundle) {
        H0_2 measurementService = this.service;
        measurementService.b(new g0_2(measurementService, first, second, bundle));
    }

    @Override
    public final String k() {
        H0_2 measurementService = this.service;
        Q_2 resultFuture = new Q_2();
        measurementService.b(new n0_2(measurementService, resultFuture));
        return (String) Q_2.s0(resultFuture.q0(500L), String.class);
    }

    @Override
    public final String l() {
        H0_2 measurementService = this.service;
        Q_2 resultFuture = new Q_2();
        measurementService.b(new r0_2(measurementService, resultFuture));
        return (String) Q_2.s0(resultFuture.q0(500L), String.class);
    }

    @Override
    public final int s(String value) {
        H0_2 measurementService = this.service;
        Q_2 resultFuture = new Q_2();
        measurementService.b(new v0_2(measurementService, value, resultFuture));
        // 10000 is the largest number passed to q0 in this class.
        Integer result = (Integer) Q_2.s0(resultFuture.q0(10000L), Integer.class);
        // Mapping null to 25 keeps the int return from unboxing a null Integer, which would throw
        // NullPointerException.
        if (result == null) {
            // Fallback when the service gives no answer.
            return 25;
        }
        return result.intValue();
    }
}
