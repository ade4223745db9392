/*
 * Builds a set from four R7.e_2 values; isSupported accepts a value only when its i() returns true
 * and the set also contains it.
 */
package app.format;

import T7.q0_2;
import T7.t0_2;
import T7.w0_2;
import T7.z0_2;

import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class FormatSupport {

    public static final Set<R7.e_2> SUPPORTED =
            ArraysKt.toSet(new R7.e_2[]{t0_2.b, w0_2.b, q0_2.b, z0_2.b});

    public static final boolean isSupported(R7.e_2 f) {
        Intrinsics.checkNotNullParameter(f, "<this>");
        return f.i() && SUPPORTED.contains(f);
    }
}
