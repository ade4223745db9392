package util.callback;

import R0.g0_2;
import R0.h0_2;

import Y6.t_2;

import android.os.Trace;

import e1.m_2;

import f0.l_2;

public final class e_2 implements Runnable {
    public final g0_2 y;

    public final m_2 z;

    public final String A;

    public final e1.c_2 B;

    public final U0.d_2.a_2 C;

    public e_2(g0_2 style, m_2 layoutDirection, String text,
               e1.c_2 density, U0.d_2.a_2 fontResolver) {

        this.y = style;
        this.z = layoutDirection;
        this.A = text;
        this.B = density;
        this.C = fontResolver;
    }

    @Override
    public final void run() {
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            f0.g_2 current = l_2.j();
            f0.b_2 mutableParent = current instanceof f0.b_2 ? (f0.b_2) current : null;
            f0.b_2 snapshot;
            // Measurement needs a mutable child snapshot; when the current snapshot is not mutable
            // the task throws instead.
            if (mutableParent == null || (snapshot = mutableParent.C(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                f0.g_2 previous = snapshot.j();
                try {
                    g0_2 resolved = h0_2.a(y, z);
                    kotlin.collections.EmptyList none = t_2.y;
                    new Y0.c_2(A, resolved, none, none, C, B).b();
                } finally {
                    // The previous snapshot is restored even when measuring throws.
                    f0.g_2.q(previous);
                }
            } catch (Throwable e) {
                // On failure the child is released with c() and w().a() is skipped.
                snapshot.c();
                throw e;
            }
            snapshot.w().a();
            snapshot.c();
        } finally {
            Trace.endSection();
        }
    }
}
