package B8;

import kotlin.jdk7.AutoCloseableKt;

/**
 * Stands in for an R8-merged class under its R8 name. Kotlin part: AutoCloseableKt.closeFinally,
 * handing on to it. Navigation SDK part: c, the navigation camera's tracking of the user's
 * location (y6.l_2.follow).
 */
public final class h_2 {
    private h_2() {
    }

    public static void c(y6.l_2 camera, S8.c_2 location, androidx.compose.runtime.Composer composer, int changed) {
        camera.follow(location, composer, 0);
    }

    /** closeFinally */
    public static void e(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
