package B8;

import kotlin.jdk7.AutoCloseableKt;

/**
 * Stands in for an R8-merged class under its R8 name. Kotlin part: AutoCloseableKt.closeFinally,
 * handing on to it.
 */
public final class h_2 {
    private h_2() {
    }

    /** closeFinally */
    public static void e(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
