package V4;

/**
 * Stands in for an R8-merged class under its R8 name. Compose part: a size (DpSize or Size) made
 * of its width and height, packed as Compose packs them (width in the high 32 bits). Kotlin part:
 * {@code e} the stdlib's Array.asList, handing on to it.
 */
public final class q0_2 {
    private q0_2() {
    }

    public static long a(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    /** asList */
    public static <T> java.util.List<T> e(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
