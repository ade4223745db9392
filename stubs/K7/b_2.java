package K7;

import kotlinx.datetime.internal.MathKt;

/**
 * Stands in for kotlinx-datetime's internal math helpers (kotlinx-datetime-jvm 0.6.2) under their R8
 * name: {@code a} is POWERS_OF_TEN, read from the real library.
 */
public final class b_2 {
    public static final int[] a = MathKt.getPOWERS_OF_TEN();

    private b_2() {
    }
}
