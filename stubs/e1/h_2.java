package e1;

/**
 * Stands in for a boxed Compose DpSize under its R8 name ({@code a} is the packed width and
 * height); the real box's constructor is private, so this is a plain box with the same equality.
 * {@code a(long)} and {@code b(long)} read the height and the width, as DpSize does.
 */
public final class h_2 {
    public final long a;

    public h_2(long packed) {
        this.a = packed;
    }

    public static float a(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && ((h_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
