package v7;

/**
 * Stands in for kotlin.time.MonotonicTimeSource under its R8 name: {@code a} is markNow()'s
 * reading, nanoseconds since this source started, as the real one reads System.nanoTime().
 */
public final class p_2 {
    private static final long ZERO = System.nanoTime();

    private p_2() {
    }

    public static long a() {
        return System.nanoTime() - ZERO;
    }
}
