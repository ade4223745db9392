package R3;

/**
 * Stands in for an R8-merged class under its R8 name: instances are the navigation SDK's
 * instruction banner theme (the app's theme makes it with its defaults; the stand-in banner draws
 * with fixed colours); {@code i} is Compose's Int.sp, a TextUnit packed as Compose packs it (the
 * sp unit type in the high bits, the value's float bits in the low ones).
 */
public final class b_2 {
    public b_2() {
    }

    public static long i(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
