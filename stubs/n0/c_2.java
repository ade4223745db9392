package n0;

/**
 * Stands in for Compose's Offset under its R8 name: {@code b} equality and {@code g} the toString
 * of a packed offset (x in the high 32 bits, y in the low).
 */
public final class c_2 {
    private c_2() {
    }

    public static boolean b(long offset, long other) {
        return offset == other;
    }

    public static String g(long offset) {
        return "Offset(" + Float.intBitsToFloat((int) (offset >> 32)) + ", "
                + Float.intBitsToFloat((int) (offset & 0xffffffffL)) + ")";
    }
}
