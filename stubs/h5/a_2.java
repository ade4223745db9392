package h5;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Stands in for an R8-merged class under its R8 name. Compose part: RecomposeScopeImplKt's
 * updateChangedFlags, handing on to it. Firestore part (not served): its Assert.hardAssert, for the
 * dead branch merged into app.home.listeners.TransitLoadRunnable.
 */
public final class a_2 {
    private a_2() {
    }

    public static int m(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void g(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(message, args));
        }
    }
}
