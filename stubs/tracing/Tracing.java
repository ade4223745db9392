package tracing;

import androidx.tracing.Trace;

/** Stands in for androidx.tracing's Trace (tracing 1.2.0) under a renamed name; each member hands on to it. */
public final class Tracing {
    private Tracing() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void beginSection(String label) {
        Trace.beginSection(label);
    }
}
