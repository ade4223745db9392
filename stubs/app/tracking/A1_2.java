package app.tracking;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stands in for Firebase Analytics' SDK interface (play-services-measurement, not served) under its R8
 * name: the calls {@code app.measurement.MeasurementBridge} answers.
 */
public interface A1_2 {
    List a(String origin, String name);

    void a0(String adUnitId);

    long b();

    Map c(String origin, String name, boolean includeInternal);

    void d(Bundle conditionalProperty);

    void e(String origin, String name, Bundle params);

    void f(String adUnitId);

    String g();

    String h();

    void i(String name, String origin, Bundle params);

    String k();

    String l();

    int s(String origin);
}
